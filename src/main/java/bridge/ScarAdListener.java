package bridge;

/** What a SCAR full-screen ad wrapper reports to the Unity Ads side. */
public interface ScarAdListener {
    void onAdLoaded();

    void onAdFailedToLoad(int code, String message);

    void onAdOpened();

    void onAdClicked();

    void onAdImpression();

    void onAdClosed();

    void onAdFailedToShow(int code, String message);
}
