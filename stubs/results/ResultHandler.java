/* Stand-in for the Unity SCAR result handler (an ad SDK, not rebuilt) that app.ads3.TimeoutRunnable's case 8 calls. */
package results;

public interface ResultHandler {
    void onResult(Object result);
}
