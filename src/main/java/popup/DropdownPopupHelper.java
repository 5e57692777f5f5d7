package popup;

import android.os.Handler;
import android.os.Looper;
import android.widget.PopupWindow;

/**
 * A drop-down popup with its delayed resize: a press inside the showing popup (TouchDispatcher) posts
 * resizeRunnable on handler, a release takes it back.
 */
public class DropdownPopupHelper {
    public PopupWindow popup;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Runnable resizeRunnable;

    public DropdownPopupHelper(PopupWindow popup, Runnable resizeRunnable) {
        this.popup = popup;
        this.resizeRunnable = resizeRunnable;
    }
}
