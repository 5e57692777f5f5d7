/* Stand-in for the Unity SCAR result listener (an ad SDK, not rebuilt) that app.ads3.TimeoutRunnable's case 27 calls. */
package callbacks;

public interface ResultListener {
    void onResult(Object result);
}
