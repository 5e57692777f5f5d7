/*
 * Plain holder pairing a popup window with its anchor view.
 */
package app.music.dialog;

import android.view.View;
import android.widget.PopupWindow;

public final class PopupWindowHolder {
    public PopupWindow popup;
    public View anchor;
}
