/* Stand-in for the Google Mobile Ads SDK, which cannot be had here: only the members the code calls. */
package com.google.ads.mediation;

public abstract class AbstractAdViewAdapter {
}
