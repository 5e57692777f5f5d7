package app.music.dialog;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

/** Holds a popup window and the views it uses. */
public final class PopupHolder {
    public final int kind;

    public PopupHolder(int i) {
        this.kind = i;
    }

    public final void dismissPopup() {
        switch (kind) {
            case 0: {
                PopupWindow popupWindow = this.popup;
                if (popupWindow != null && popupWindow.isShowing()) {
                    this.popup.dismiss();
                }
                return;
            }
            case 1: {
                PopupWindow popupWindow = this.popup;
                if (popupWindow != null && popupWindow.isShowing()) {
                    this.popup.dismiss();
                }
                return;
            }
            case 2: {
                PopupWindow popupWindow = this.popup;
                if (popupWindow != null && popupWindow.isShowing()) {
                    this.popup.dismiss();
                }
                return;
            }
            default: {
                PopupWindow popupWindow = this.popup;
                if (popupWindow != null && popupWindow.isShowing()) {
                    this.popup.dismiss();
                }
                return;
            }
        }
    }

    public PopupWindow popup;
    public View anchorView;
    public TextView titleView;
}
