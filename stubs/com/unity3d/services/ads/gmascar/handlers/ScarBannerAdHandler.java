/* Stand-in for the Unity Ads SCAR adapter (an ad SDK, not rebuilt): only the members that scar.ads.ScarAdFactory uses. */
package com.unity3d.services.ads.gmascar.handlers;

import bridge.ScarAdListener;

/** The Unity Ads side that hears the events of a SCAR banner ad. */
public interface ScarBannerAdHandler extends ScarAdListener {
}
