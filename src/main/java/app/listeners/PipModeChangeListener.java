/*
 * Reacts to ExoPlayer play and pause changes for one of two player screens: kind 0 casts to
 * DirectPlayerActivity with a UiTask, and any other kind to VideoPlayerActivity with a
 * VideoPlayerTask. On each change it swaps the picture-in-picture action to a pause icon while
 * playing or a play icon while not. While playing it also refreshes the duration label and
 * seek-bar range and posts the task on the activity's handler. When playback stops it removes that
 * task from the handler.
 */
package app.listeners;

import android.content.pm.PackageManager;
import android.os.Build;

import pvm.hd.video.player.R;
import pvm.hd.video.player.activity.BaseLanguageActivity;
import pvm.hd.video.player.activity.DirectPlayerActivity;
import pvm.hd.video.player.activity.VideoPlayerActivity;

import app.base.ui.UiTask;
import com.google.android.exoplayer2.Player;

public final class PipModeChangeListener implements Player.Listener {

    public final int kind;
    public final BaseLanguageActivity activity;
    public final Runnable callback;

    /**
     * callback must be the runnable type that the kind's branch casts to, or the first playing
     * change throws ClassCastException.
     */
    public PipModeChangeListener(BaseLanguageActivity activity, Runnable callback, int i) {
        this.kind = i;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onIsPlayingChanged(boolean isInPiPMode) {
        Runnable runnable = this.callback;
        BaseLanguageActivity base = this.activity;

        switch (kind) {
            case 0: {
                DirectPlayerActivity directPlayerActivity = (DirectPlayerActivity) base;
                UiTask uiTask = (UiTask) runnable;

                // Picture-in-picture actions exist only from API 26 and on devices that declare
                // the feature; elsewhere the icon swap is skipped, but the label and task handling
                // below still run.
                if (Build.VERSION.SDK_INT >= 26 && directPlayerActivity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
                    if (isInPiPMode) {
                        DirectPlayerActivity.addPipAction(directPlayerActivity,
                                R.drawable.ic_pause_pip,
                                R.string.replay_10_sec,
                                directPlayerActivity.modeAll,
                                2);
                    } else {
                        DirectPlayerActivity.addPipAction(directPlayerActivity,
                                R.drawable.ic_play_pip,
                                R.string.advance_10_sec,
                                directPlayerActivity.modeSingle,
                                1);
                    }
                }
                if (isInPiPMode) {
                    // getDuration is in milliseconds, so the seek bar's range and progress are in
                    // milliseconds as well.
                    directPlayerActivity.titleLabelText.setText(DirectPlayerActivity.formatTime(directPlayerActivity, directPlayerActivity.player.getDuration()));
                    directPlayerActivity.seekBar.setMax((int) directPlayerActivity.player.getDuration());
                    // A delay of 0 queues the task on the handler rather than running it inline.
                    directPlayerActivity.handler.postDelayed(uiTask, 0);
                } else {
                    // Removing the task clears every queued post of it, and the next play posts it
                    // again.
                    directPlayerActivity.handler.removeCallbacks(uiTask);
                }
                return;
            }

            default: {
                VideoPlayerActivity videoPlayerActivity = (VideoPlayerActivity) base;
                VideoPlayerTask videoPlayerTask = (VideoPlayerTask) runnable;

                // Same handling as kind 0, using this screen's setPipAction, requestPause and
                // requestPlay, and below its qualityText, seekBar and uiHandler.
                if (Build.VERSION.SDK_INT >= 26 && videoPlayerActivity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
                    if (isInPiPMode) {
                        VideoPlayerActivity.setPipAction(videoPlayerActivity,
                                R.drawable.ic_pause_pip,
                                R.string.replay_10_sec,
                                videoPlayerActivity.requestPause,
                                2);
                    } else {
                        VideoPlayerActivity.setPipAction(videoPlayerActivity,
                                R.drawable.ic_play_pip,
                                R.string.advance_10_sec,
                                videoPlayerActivity.requestPlay,
                                1);
                    }
                }
                if (isInPiPMode) {
                    videoPlayerActivity.qualityText.setText(VideoPlayerActivity.formatTime(videoPlayerActivity, videoPlayerActivity.player.getDuration()));
                    videoPlayerActivity.seekBar.setMax((int) videoPlayerActivity.player.getDuration());
                    videoPlayerActivity.uiHandler.postDelayed(videoPlayerTask, 0);
                } else {
                    videoPlayerActivity.uiHandler.removeCallbacks(videoPlayerTask);
                }
                return;
            }
        }
    }
}
