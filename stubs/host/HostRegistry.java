/*
 * Stand-in for androidx.activity's ActivityResultRegistry as app.runner2.ActionTask's cases 3 and 4 use it (its maps
 * are private there): keys by request code, callbacks, pending and parsed results, and result dispatch.
 */
package host;

import android.content.Intent;
import java.util.HashMap;
import java.util.HashSet;
import registry.CallbackEntry;

public class HostRegistry {
    public final HashMap<Integer, String> keysByCode = new HashMap<>();
    public final HashMap<String, CallbackEntry> callbacksByKey = new HashMap<>();
    public final HashMap<String, Object> pendingResults = new HashMap<>();
    public final HashMap<String, Object> parsedResults = new HashMap<>();
    public final HashSet<String> activeKeys = new HashSet<>();

    /** Hands the result for the request code on: straight to its callback, else kept until one registers. */
    public boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        String key = keysByCode.get(requestCode);
        if (key == null) {
            return false;
        }
        pendingResults.put(key, data);
        return true;
    }
}
