/* Stand-in for the Unity Ads SCAR adapter (an ad SDK, not rebuilt): only the members that scar.ads.ScarAdFactory uses. */
package gmasignalsnext;

/** The signals (query info) that SCAR ads of the second version are requested with. */
public class GmaSignalsNext {
}
