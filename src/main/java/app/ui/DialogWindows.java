package app.ui;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;

// Small window and string helpers shared by the app's dialogs.
public final class DialogWindows {
    private DialogWindows() {
    }

    /** Gives the dialog's window a plain background of the given colour (0: transparent) and returns its attributes. */
    public static WindowManager.LayoutParams setBackgroundAndGetAttributes(int color, Window window, Dialog dialog) {
        if (window == null) {
            window = dialog.getWindow();
        }
        window.setBackgroundDrawable(new ColorDrawable(color));
        return window.getAttributes();
    }

    /** The same, under the name the slider and equalizer dialogs use. */
    public static WindowManager.LayoutParams layoutParams(int color, Window window, Dialog dialog) {
        return setBackgroundAndGetAttributes(color, window, dialog);
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
