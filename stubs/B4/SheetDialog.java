/* Stand-in for com.google.android.material.bottomsheet.BottomSheetDialog (private edgeToEdgeCallback / bottomSheet / behavior fields used by its edge-to-edge insets listener). */
package B4;

import android.view.Window;
import android.widget.FrameLayout;

public class SheetDialog {
    public PlayerListener insetsCallback;
    public FrameLayout sheet;
    public SheetBehavior behavior;

    public Window getWindow() {
        return null;
    }
}
