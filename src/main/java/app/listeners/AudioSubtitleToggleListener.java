/*
 * Flipping a switch enables or disables one kind of track in the player's DefaultTrackSelector,
 * then saves the switch state to shared preferences. The mode fixed at construction picks the
 * kind: mode 0 handles track type 1, which is the value ExoPlayer gives C.TRACK_TYPE_AUDIO, and
 * any other mode handles text tracks and also refreshes the activity's track adapter. Each change
 * starts from the selector's current parameters, so all other track settings are kept.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import pvm.hd.video.player.activity.VideoPlayerActivity;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

public final class AudioSubtitleToggleListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Fixed at construction and read on every toggle; 0 picks track type 1 and any other value
     * picks text tracks.
     */
    public final int mode;
    public final VideoPlayerActivity activity;
    /**
     * Supplied by the caller; each toggle writes one boolean and applies it asynchronously.
     */
    public final SharedPreferences.Editor editor;

    public AudioSubtitleToggleListener(VideoPlayerActivity videoPlayerActivity, SharedPreferences.Editor editor2, int i) {
        this.mode = i;
        this.activity = videoPlayerActivity;
        this.editor = editor2;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.mode) {
            case 0:
                VideoPlayerActivity videoPlayerActivity = this.activity;
                if (z) {
                    DefaultTrackSelector trackSelector = videoPlayerActivity.trackSelector;
                    // buildUponParameters copies the current parameters, so setParameters below
                    // changes only the disabled flag for this track type.
                    DefaultTrackSelector.Parameters.Builder params = trackSelector.buildUponParameters();
                    params.setTrackTypeDisabled(1, false);
                    trackSelector.setParameters(params);
                } else {
                    DefaultTrackSelector trackSelector2 = videoPlayerActivity.trackSelector;
                    DefaultTrackSelector.Parameters.Builder params2 = trackSelector2.buildUponParameters();
                    params2.setTrackTypeDisabled(1, true);
                    trackSelector2.setParameters(params2);
                }
                SharedPreferences.Editor editor2 = this.editor;
                // The checked state is stored as is, so true is saved when the tracks are turned
                // on.
                editor2.putBoolean("is_off_audio", z);
                editor2.apply();
                return;
            default:
                VideoPlayerActivity videoPlayerActivity2 = this.activity;
                if (z) {
                    DefaultTrackSelector trackSelector3 = videoPlayerActivity2.trackSelector;
                    DefaultTrackSelector.Parameters.Builder params3 = trackSelector3.buildUponParameters();
                    params3.setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false);
                    trackSelector3.setParameters(params3);
                } else {
                    DefaultTrackSelector trackSelector4 = videoPlayerActivity2.trackSelector;
                    DefaultTrackSelector.Parameters.Builder params4 = trackSelector4.buildUponParameters();
                    params4.setTrackTypeDisabled(C.TRACK_TYPE_TEXT, true);
                    trackSelector4.setParameters(params4);
                }
                // Rebinds every row of the activity's track adapter after the text track flag has
                // changed.
                videoPlayerActivity2.trackAdapter.notifyDataSetChanged();
                SharedPreferences.Editor editor3 = this.editor;
                // Same pattern as the first branch, under the key off_subtitle.
                editor3.putBoolean("off_subtitle", z);
                editor3.apply();
                return;
        }
    }
}
