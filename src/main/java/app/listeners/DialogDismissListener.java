/*
 * Click handler for buttons in the video player's dialogs; the mode given at construction picks
 * the behaviour. Modes 0 to 2 only dismiss the dialog. Mode 3 stops the sleep timer, zeroes its
 * remaining time and hides the timer layout. Any other mode clears the saved timer preferences and
 * stops the timer, but only when a timer exists. Modes 3 and above also reset the control icons.
 * Every branch skips the dismissal once the activity is finishing.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import pvm.hd.video.player.activity.VideoPlayerActivity;

public final class DialogDismissListener implements View.OnClickListener {
    public final int mode;
    public final VideoPlayerActivity activity;
    public final Dialog dialog;

    public DialogDismissListener(VideoPlayerActivity videoPlayerActivity, Dialog dialog2, int i) {
        this.mode = i;
        this.activity = videoPlayerActivity;
        this.dialog = dialog2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                if (!this.activity.isFinishing()) {
                    this.dialog.dismiss();
                    return;
                }
                return;
            case 1:
                if (!this.activity.isFinishing()) {
                    this.dialog.dismiss();
                    return;
                }
                return;
            case 2:
                if (!this.activity.isFinishing()) {
                    this.dialog.dismiss();
                    return;
                }
                return;
            case 3:
                VideoPlayerActivity videoPlayerActivity = this.activity;
                videoPlayerActivity.timerRemaining = 0L;
                videoPlayerActivity.timerRunning = false;
                // This branch cancels sleepTimer without a null check, so mode 3 needs a timer to
                // have been created.
                videoPlayerActivity.sleepTimer.cancel();
                videoPlayerActivity.resetControlIcons();
                // 8 is View.GONE, so the timer layout is hidden and takes no space.
                videoPlayerActivity.layoutTimer.setVisibility(8);
                if (!videoPlayerActivity.isFinishing()) {
                    this.dialog.dismiss();
                    return;
                }
                return;
            default:
                VideoPlayerActivity videoPlayerActivity2 = this.activity;
                // The preferences and the timer are cleared only when a timer exists; the icons
                // below are reset either way.
                if (videoPlayerActivity2.sleepTimer != null) {
                    videoPlayerActivity2.timerPrefs.edit().clear().apply();
                    videoPlayerActivity2.sleepTimer.cancel();
                    videoPlayerActivity2.timerRunning = false;
                }
                videoPlayerActivity2.resetControlIcons();
                if (!videoPlayerActivity2.isFinishing()) {
                    this.dialog.dismiss();
                    return;
                }
                return;
        }
    }
}
