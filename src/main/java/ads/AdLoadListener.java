package ads;

/**
 * What a banner of a BannerAdView2 waterfall reports: its ad loaded.
 */
public interface AdLoadListener {
    void onAdLoaded();
}
