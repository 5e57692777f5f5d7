package app.font;

import android.graphics.ColorFilter;

import java.util.ArrayList;

import app.media.LaunchAdAction;

public interface PaintDelegate {
    void applyColorFilter(ColorFilter colorFilter, LaunchAdAction ad);

    void resolveKeyPaths(KeyPath keyPath, int currentDepth, ArrayList accumulator, KeyPath element);
}
