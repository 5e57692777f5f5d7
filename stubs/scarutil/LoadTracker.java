/* Stand-in for the Unity Ads SCAR adapter (an ad SDK, not rebuilt): only the members that scar.ads.ScarAdFactory uses. */
package scarutil;

/** What tracks a SCAR factory's loads (only held as a field). */
public class LoadTracker {
}
