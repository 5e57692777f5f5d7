/* Stand-in for the Unity Ads SCAR adapter (an ad SDK, not rebuilt): only the members that scar.ads.ScarAdFactory uses. */
package scarutil;

import android.os.Handler;
import android.os.Looper;

/** Runs SCAR work on the main thread. */
public final class UiThread {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private UiThread() {
    }

    public static void run(Runnable task) {
        MAIN.post(task);
    }
}
