/*
 * Keeps a popup window together with its title and anchor views. dismissPopup closes the popup
 * only when one exists and is showing, so calling it before any popup is made, or twice, does
 * nothing. Every kind value takes the same path.
 */
package app.music.dialog;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

public final class PopupHolder {

    /**
     * Set once by the constructor and used only to choose a branch in dismissPopup.
     */
    public final int kind;

    public PopupWindow popup;

    public TextView titleView;

    public View anchorView;

    public PopupHolder(int kind) {
        this.kind = kind;
    }

    public final void dismissPopup() {
        switch (kind) {
            case 0 -> {
                PopupWindow window = popup;
                if (window != null && window.isShowing()) {
                    window.dismiss();
                }
            }
            case 1 -> {
                PopupWindow window = popup;
                if (window != null && window.isShowing()) {
                    window.dismiss();
                }
            }
            case 2 -> {
                PopupWindow window = popup;
                if (window != null && window.isShowing()) {
                    window.dismiss();
                }
            }
            default -> {
                PopupWindow window = popup;
                if (window != null && window.isShowing()) {
                    window.dismiss();
                }
            }
        }
    }
}
