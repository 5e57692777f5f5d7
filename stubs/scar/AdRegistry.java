/* Stand-in for the ad SDK's adapter that keeps the loaded ads by placement id (SCAR-style adapter; not served). */
package scar;

import java.util.HashMap;
import java.util.Map;

public class AdRegistry {
    public final Map<String, LoadedAd> adsMap = new HashMap<>();
}
