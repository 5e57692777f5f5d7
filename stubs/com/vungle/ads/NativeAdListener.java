/* Stand-in for the Vungle (Liftoff) ads SDK, which cannot be had here: only the members the app calls. Every ad load answers with no fill. */
package com.vungle.ads;

public interface NativeAdListener extends BaseAdListener {
}
