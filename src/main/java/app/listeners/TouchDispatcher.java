/*
 * A touch listener whose behaviour is chosen by mode; target is cast to the type that mode
 * expects. Mode 0 performs a click on the touched view and has a PrivateVideoLockerActivity handle
 * the outside touch. Any other mode starts or cancels a DropdownPopupHelper's delayed resize.
 * onTouch always returns false, so the event is never consumed and the view's own handling still
 * runs.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import pvm.hd.video.player.activity.PrivateVideoLockerActivity;

import popup.DropdownPopupHelper;

public final class TouchDispatcher implements View.OnTouchListener {
    public final int mode;
    public final Object target;

    public TouchDispatcher(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Object obj = this.target;
        switch (this.mode) {
            case 0:
                view.performClick();
                int i = PrivateVideoLockerActivity.requestCode;
                ((PrivateVideoLockerActivity) obj).handleOutsideTouch();
                return false;
            default:
                DropdownPopupHelper dropdownPopupHelper = (DropdownPopupHelper) obj;
                int action = motionEvent.getAction();
                // The coordinates are relative to the touched view, truncated to int, and checked
                // against the popup's width and height.
                int x = (int) motionEvent.getX();
                int y = (int) motionEvent.getY();
                PopupWindow popup = dropdownPopupHelper.popup;
                // A press inside the showing popup schedules the resize; releasing cancels it.
                if (action == 0 && popup != null && popup.isShowing() && x >= 0 && x < dropdownPopupHelper.popup.getWidth() && y >= 0 && y < dropdownPopupHelper.popup.getHeight()) {
                    dropdownPopupHelper.handler.postDelayed(dropdownPopupHelper.resizeRunnable, 250);
                } else if (action == 1) {
                    dropdownPopupHelper.handler.removeCallbacks(dropdownPopupHelper.resizeRunnable);
                }
                return false;
        }
    }
}
