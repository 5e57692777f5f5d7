package app.music.dialog;

import android.view.View;
import android.widget.PopupWindow;

/** Holds a popup window and its anchor view. */
public final class PopupWindowHolder {
    public PopupWindow popup;
    public View anchor;
}
