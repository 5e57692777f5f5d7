/*
 * The Cast RemoteMediaClient calls this with times in milliseconds. It writes them into the
 * activity's seek bar and two text views. It holds back the thumb while the seeking flag that
 * SeekBarListener raises is set.
 */
package listener;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import pvm.hd.video.player.cast.ExpandedControlsActivity;

/** Shows the Cast device's position and duration on the expanded controls. */
public final class ProgressListener implements RemoteMediaClient.ProgressListener {
    public final ExpandedControlsActivity activity;

    public ProgressListener(ExpandedControlsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressUpdated(long progressMs, long durationMs) {
        // A duration of 0 (not yet known) keeps the previous maximum instead of collapsing the
        // bar.
        if (durationMs > 0) {
            activity.seekBar.setMax((int) durationMs);
        }
        // While the user drags, the thumb is left alone so remote updates don't pull it back.
        if (!activity.seeking) {
            activity.seekBar.setProgress((int) progressMs);
        }
        activity.positionView.setText(ExpandedControlsActivity.formatTime(progressMs));
        activity.durationView.setText(ExpandedControlsActivity.formatTime(durationMs));
    }
}
