/* Stand-in for the (unidentified) library player that app.dispatch.DispatchRunnable's case 8 releases. */
package media;

public interface Releasable {
    void release();
}
