/*
 * A Runnable for the video player that does one of two jobs, chosen by mode. Mode 0 polls once a
 * second by reposting the activity's hideControlsRunnable on hideHandler. It keeps polling until
 * the interstitial is ready and c_2.n() returns true, then cancels that callback and loads the
 * interstitial if ads are enabled. Any other mode copies the player's position into the seek bar
 * unless the user is seeking, and posts a DelayedRunnable on uiHandler after 1000 ms.
 */
package app.listeners;

import pvm.hd.video.player.activity.VideoPlayerActivity;

import com.google.android.exoplayer2.ExoPlayer;
import tasks.DelayedRunnable;
import config.AdConfig;

public final class VideoPlayerTask implements Runnable {
    public final int mode;
    public final VideoPlayerActivity activity;

    public VideoPlayerTask(VideoPlayerActivity videoPlayerActivity, int i) {
        this.mode = i;
        this.activity = videoPlayerActivity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                VideoPlayerActivity videoPlayerActivity = this.activity;
                // Waits a second at a time until the interstitial may be loaded.
                if (!AdConfig.interstitialReady || !com.bumptech.glide.c_2.n()) {
                    // The check is repeated after 1000 ms until both conditions hold.
                    videoPlayerActivity.hideHandler.postDelayed(videoPlayerActivity.hideControlsRunnable, 1000);
                    return;
                }
                // The pending callback is removed first, so the poll stops even when ads are
                // disabled and nothing is loaded.
                videoPlayerActivity.hideHandler.removeCallbacks(videoPlayerActivity.hideControlsRunnable);
                if (AdConfig.interstitialReady && com.bumptech.glide.c_2.n() && AdConfig.adsEnabled) {
                    videoPlayerActivity.adManager = videoPlayerActivity.loadInterstitial("hd_videopl_inter");
                    return;
                }
                return;
            default:
                VideoPlayerActivity videoPlayerActivity2 = this.activity;
                ExoPlayer videoPlayer = videoPlayerActivity2.player;
                // With no player, nothing is scheduled from here.
                if (videoPlayer != null) {
                    if (!videoPlayerActivity2.isSeeking) {
                        // getCurrentPosition is in milliseconds and is cast to int, so the seek
                        // bar's range has to use the same unit.
                        videoPlayerActivity2.seekBar.setProgress((int) videoPlayer.getCurrentPosition());
                    }
                    videoPlayerActivity2.uiHandler.postDelayed(new DelayedRunnable(this, 13), 1000);
                    return;
                }
                return;
        }
    }
}
