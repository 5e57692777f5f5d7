/*
 * Enumerates three ad formats: interstitial, rewarded and banner.
 */
package app.ads.types;

public enum AdType {
    INTERSTITIAL,
    REWARDED,
    BANNER
}
