/* Stand-in for the (unidentified) Material field whose pending refresh app.dispatch.DispatchRunnable's case 5 runs. */
package widget;

public class DropdownField {
    public Runnable pendingRefresh;
    public int stateChanges;

    public void drawableStateChanged() {
        stateChanges++;
    }
}
