package V6;

/** Told when the ad at hand failed: the waterfall goes on to its next ad. */
public interface RewardCallback {
    void advanceAd();
}
