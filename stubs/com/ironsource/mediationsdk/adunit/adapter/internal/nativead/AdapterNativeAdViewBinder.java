/* Stand-in for the IronSource SDK's native ad view binder (IronSource mediation cannot be had here). */
package com.ironsource.mediationsdk.adunit.adapter.internal.nativead;

public class AdapterNativeAdViewBinder {
}
