/* Stand-in for Unity SCAR's signals callback that app.concurrent.ListUpdateRunnable case 14 reports to. */
package signals;

public interface SignalCallback {
    void onSignalsCollected(String signals);

    void onSignalsCollectionFailed(String error);
}
