/*
 * Single-method callback through which an implementer receives an Activity instance.
 */
package app.ads.types;

import android.app.Activity;

public interface ActivityReadyListener {
    void onActivityReady(Activity activity);
}
