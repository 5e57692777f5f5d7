/* Stand-in for the (unidentified) SDK result callback that app.concurrent.ListUpdateRunnable cases 1 and 2 post to. */
package callbacks;

public interface ResultCallback {
    void onError(Throwable error);

    void onSuccess(Object result);
}
