/* Stand-in for the Unity Ads SCAR adapter (an ad SDK, not rebuilt): only the members that scar.ads.ScarAdFactory uses. */
package gmasignals;

/** The signals (query info) that SCAR ads of the first version are requested with. */
public class GmaSignals {
}
