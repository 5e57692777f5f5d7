/* Stand-in for the Unity Ads SCAR adapter (an ad SDK, not rebuilt): only the members that scar.ads.ScarAdFactory uses. */
package com.unity3d.scar.adapter.common;

/** The SCAR ads error handler each ad is built with. */
public interface c_2 {
}
