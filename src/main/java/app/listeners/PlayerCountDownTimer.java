/*
 * Runs a player's sleep timer: a CountDownTimer that ticks each second, copies the remaining time
 * into the activity and, on finish, clears the timer state and pauses playback. Kind 0 drives a
 * DirectPlayerActivity and any other kind a VideoPlayerActivity, which must match the activity
 * passed in.
 */
package app.listeners;

import android.os.CountDownTimer;

import pvm.hd.video.player.activity.BaseLanguageActivity;
import pvm.hd.video.player.activity.DirectPlayerActivity;
import pvm.hd.video.player.activity.VideoPlayerActivity;

public final class PlayerCountDownTimer extends CountDownTimer {

    public final int kind;
    public final BaseLanguageActivity activity;

    public PlayerCountDownTimer(BaseLanguageActivity activity, long millisInFuture, int index) {
        // Ticks every 1000 ms; millisInFuture is the full countdown length.
        super(millisInFuture, 1000L);
        this.kind = index;
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        switch (kind) {
            case 0: {
                DirectPlayerActivity playerActivity = (DirectPlayerActivity) this.activity;

                playerActivity.remainingMillis = 0L;
                playerActivity.timerRunning = false;
                // Cancels the timer the activity holds in countDownTimer and clears every saved
                // timer preference, so nothing is left for the screen to resume.
                playerActivity.countDownTimer.cancel();
                playerActivity.timerPrefs.edit().clear().apply();
                playerActivity.resetControlIcons();
                playerActivity.updateTimerText(0L);

                // The player is paused only if it is playing, so a player that is already paused
                // is left unchanged.
                if (playerActivity.player.isPlaying())
                    playerActivity.player.setPlayWhenReady(false);
                break;
            }

            default: {
                VideoPlayerActivity playerActivity = (VideoPlayerActivity) this.activity;

                playerActivity.timerRemaining = 0L;
                playerActivity.timerRunning = false;
                playerActivity.sleepTimer.cancel();
                playerActivity.timerPrefs.edit().clear().apply();
                playerActivity.resetControlIcons();
                playerActivity.updateTimerText(0L);

                if (playerActivity.player.isPlaying())
                    playerActivity.player.setPlayWhenReady(false);
                break;
            }
        }
    }

    @Override
    public void onTick(long remainingTime) {
        switch (kind) {
            case 0: {
                DirectPlayerActivity playerActivity = (DirectPlayerActivity) this.activity;

                // remainingTime is in milliseconds; it is stored on the activity and shown through
                // updateTimerText.
                playerActivity.remainingMillis = remainingTime;
                playerActivity.updateTimerText(remainingTime);
                break;
            }

            default: {
                VideoPlayerActivity playerActivity = (VideoPlayerActivity) this.activity;

                playerActivity.timerRemaining = remainingTime;
                playerActivity.updateTimerText(remainingTime);
                break;
            }
        }
    }
}
