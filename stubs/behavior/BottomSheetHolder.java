/*
 * Stand-in for Material's BottomSheetBehavior settling tracker (private in the library), which
 * app.base.ui.UiTask's settling case runs: the behavior, the drag helper, the state to settle to.
 */
package behavior;

import androidx.customview.widget.ViewDragHelper;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class BottomSheetHolder {
    public BottomSheetBehavior behavior;
    public ViewDragHelper dragHelper;
    public boolean settlingPosted;
    public int targetState;

    /** Goes on settling towards the state: the behavior takes it once the drag helper has come to rest. */
    public void settleToState(int state) {
        targetState = state;
        if (dragHelper == null || !dragHelper.continueSettling(true)) {
            behavior.setState(state);
        }
    }
}
