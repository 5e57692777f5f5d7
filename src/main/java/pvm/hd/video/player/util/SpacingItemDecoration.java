package pvm.hd.video.player.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.S_2;

public final class SpacingItemDecoration extends S_2 {
    public int spacing;

    @Override
    public final void a(Rect outRect, View view) {
        outRect.left = spacing;
        outRect.right = spacing;
    }
}
