/* Stand-in for the (unidentified) library type that app.dispatch.DispatchRunnable's case 11 refreshes. */
package refresh;

public interface Refreshable {
    void refresh();
}
