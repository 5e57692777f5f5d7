/* Stand-in for the Unity SCAR signals holder that app.concurrent.ListUpdateRunnable case 14 reports from. */
package connections;

import java.util.HashMap;

public class MusicCache {
    public final HashMap<String, String> signals = new HashMap<>();
    public Object errorMessage;
}
