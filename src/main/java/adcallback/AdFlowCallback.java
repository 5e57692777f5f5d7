package adcallback;

/** The Themes screen's rewarded-ad step: show the current unit of its queue, or go on without one. */
public interface AdFlowCallback {
    void showNextAd();
}
