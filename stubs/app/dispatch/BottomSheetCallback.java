/* Stand-in for the (unidentified) Material bottom-sheet piece whose state app.dispatch.DispatchRunnable's case 0 resets. */
package app.dispatch;

public class BottomSheetCallback {
    public int state = -1;

    public void setState(int state) {
        this.state = state;
    }
}
