/* Stand-in for com.google.android.material.bottomsheet.BottomSheetDialog.EdgeToEdgeCallback (private nested class). */
package B4;

import android.view.View;
import android.view.Window;
import androidx.core.view.WindowInsetsCompat;

public class PlayerListener {
    /**
     * Both members here ignore their arguments and do nothing, whereas Material's callback uses
     * the sheet, insets and window for edge-to-edge styling.
     */
    public PlayerListener(View bottomSheet, WindowInsetsCompat insets) {
    }

    public void setWindow(Window window) {
    }
}
