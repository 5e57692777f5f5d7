/*
 * Notified when a media period finishes preparing or requests more loading.
 */
package app.playback;

public interface PeriodCallback {
    void onPeriodPrepared(MediaPeriod mediaPeriod);
    void onContinueLoadingRequested(MediaPeriod mediaPeriod);
}
