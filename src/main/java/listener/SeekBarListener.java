/*
 * Works with ProgressListener through the activity's seeking flag. A touch sets the flag; release
 * clears it and sends one seek, so only the final thumb position reaches the Cast device.
 */
package listener;

import android.widget.SeekBar;

import pvm.hd.video.player.cast.ExpandedControlsActivity;

/** The expanded controls' seek bar: dragging it seeks the Cast device on release. */
public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final ExpandedControlsActivity activity;

    public SeekBarListener(ExpandedControlsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags rewrite the position text here; ProgressListener writes it itself for
        // remote updates.
        if (fromUser) {
            activity.positionView.setText(ExpandedControlsActivity.formatTime(progress));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        activity.seeking = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        activity.seeking = false;
        // The progress is in milliseconds, because ProgressListener sets the max to the duration
        // in ms. With no client, the drag ends without a seek.
        if (activity.remoteMediaClient != null) {
            activity.remoteMediaClient.seek(seekBar.getProgress());
        }
    }
}
