/*
 * Stand-in for the (unidentified) library type that app.dispatch.DispatchRunnable's case 11 refreshes and whose
 * result sink app.runner2.ActionTask's case 1 delivers to.
 */
package refresh;

public interface Refreshable {
    void refresh();

    default Object getSink() {
        return null;
    }
}
