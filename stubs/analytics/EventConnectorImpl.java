/*
 * Stand-in for Firebase Analytics' connector (analytics cannot be had here), as datastore.DialogHolder's Crashlytics
 * event logger calls it: the event is written to the log.
 */
package analytics;

import android.os.Bundle;
import android.util.Log;

public class EventConnectorImpl {
    public void logEvent(String origin, String name, Bundle params) {
        Log.d("FA", "Logging event (origin " + origin + "): " + name + " " + params);
    }
}
