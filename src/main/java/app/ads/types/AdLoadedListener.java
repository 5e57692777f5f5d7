/*
 * No-argument callback; InterstitialLoadCallback calls it once a loaded ad has been stored.
 */
package app.ads.types;

public interface AdLoadedListener {
    void onAdLoaded();
}
