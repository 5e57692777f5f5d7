/*
 * Links a seek bar to one of three player screens, chosen by kind. On the two video screens,
 * starting a drag pauses playback and shows an overlay, moving the thumb seeks the player and
 * updates the time labels, and releasing resumes playback. Progress that reaches the duration
 * calls the activity's skip or switch method. On the music screen, a progress change starts any
 * pending playback, and the final thumb position goes to the service's MediaPlayer on release.
 * Every callback casts the stored activity, so it must be the type that kind implies.
 */
package app.listeners;

import android.media.MediaPlayer;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import pvm.hd.video.player.activity.BaseLanguageActivity;
import pvm.hd.video.player.activity.DirectPlayerActivity;
import pvm.hd.video.player.activity.MusicPlayerActivity;
import pvm.hd.video.player.activity.VideoPlayerActivity;
import pvm.hd.video.player.services.MusicService;

// kind: 0 = DirectPlayerActivity, 1 = MusicPlayerActivity, otherwise VideoPlayerActivity
public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int kind;
    public final BaseLanguageActivity activity;

    public SeekBarListener(BaseLanguageActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    private final void resetSeekBar(SeekBar seekBar) {
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean isFromUser) {
        switch(this.kind) {
            case 0: {
                DirectPlayerActivity activity = (DirectPlayerActivity)this.activity;
                // Only user drags seek the player and set the drag labels; progress set by code
                // refreshes only the zoomText label below.
                if(isFromUser) {
                    activity.player.seekTo((long)progress);
                    activity.skipForwardText.setText(DirectPlayerActivity.formatTime(activity, ((long)progress)));
                    // The bracketed label shows the offset from where the drag began, which
                    // onStartTrackingTouch saved in brightnessLevel: starting at 60000 and
                    // dragging to 75000 formats 15000, and a backward drag formats a negative
                    // value.
                    activity.skipBackText.setText("[" + DirectPlayerActivity.formatTime(activity, ((long)(progress - activity.brightnessLevel))) + "]");
                }

                TextView v0_1 = activity.zoomText;
                v0_1.setText(DirectPlayerActivity.formatTime(activity, ((long)progress)));
                // The end check compares formatted strings, not raw numbers, so any progress that
                // formats the same as the duration counts as the end. It runs for code-driven
                // updates too, not only drags.
                if(DirectPlayerActivity.formatTime(activity, activity.player.getDuration()).equals(DirectPlayerActivity.formatTime(activity, ((long)progress)))) {
                    activity.skipVideo(true);
                }
                return;
            }
            case 1: {
                MusicPlayerActivity activity = (MusicPlayerActivity)this.activity;
                MusicService v7 = activity.musicService;
                // The flag is cleared before playback starts, so later progress changes do not
                // start it again; this branch ignores progress and isFromUser.
                if(v7.pendingStart) {
                    v7.pendingStart = false;
                    v7.startPlayback();
                    activity.displayDefaultTrack();
                }
                return;
            }
            default: {
                VideoPlayerActivity activity = (VideoPlayerActivity)this.activity;
                if(isFromUser) {
                    activity.player.seekTo((long)progress);
                    activity.trackText.setText(VideoPlayerActivity.formatTime(activity, ((long)progress)));
                    // selectedSpeed holds the drag's starting progress, saved in
                    // onStartTrackingTouch, so this label shows the signed distance dragged.
                    activity.audioText.setText("[" + VideoPlayerActivity.formatTime(activity, ((long)(progress - activity.selectedSpeed))) + "]");
                }

                TextView v0 = activity.subtitleText;
                v0.setText(VideoPlayerActivity.formatTime(activity, ((long)progress)));
                if(VideoPlayerActivity.formatTime(activity, activity.player.getDuration()).equals(VideoPlayerActivity.formatTime(activity, ((long)progress)))) {
                    activity.switchVideo(true);
                }
                return;
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        // At drag start the screen saves the current progress for the offset label, shows
        // layoutAudio (0 is View.VISIBLE) and pauses; onStopTrackingTouch undoes the last two.
        switch(this.kind) {
            case 0: {
                int progress = seekBar.getProgress();
                DirectPlayerActivity activity = (DirectPlayerActivity)this.activity;
                activity.brightnessLevel = progress;
                activity.layoutAudio.setVisibility(0);
                activity.player.setPlayWhenReady(false);
                return;
            }
            // The music screen does nothing at drag start.
            case 1:
                break;
            default: {
                int progress = seekBar.getProgress();
                VideoPlayerActivity activity = (VideoPlayerActivity)this.activity;
                activity.selectedSpeed = progress;
                activity.layoutAudio.setVisibility(0);
                activity.player.setPlayWhenReady(false);
                break;
            }
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // Hides the drag overlay (8 is View.GONE) and resumes playback, whether or not it was
        // playing before the drag.
        switch(this.kind) {
            case 0: {
                DirectPlayerActivity activity = (DirectPlayerActivity)this.activity;
                activity.layoutAudio.setVisibility(8);
                activity.player.setPlayWhenReady(true);
                return;
            }
            case 1: {
                // The music player is seeked only here on release, not during the drag, and only
                // when both the service and its MediaPlayer exist.
                MusicService v4 = ((MusicPlayerActivity)this.activity).musicService;
                if(v4 != null) {
                    int progress = seekBar.getProgress();
                    MediaPlayer mediaPlayer = v4.mediaPlayer;
                    if(mediaPlayer != null) {
                        try {
                            mediaPlayer.seekTo(progress);
                        }
                        catch(Exception e) {
                            // A failed seek is caught and reported with a short toast (duration 0
                            // is Toast.LENGTH_SHORT) through the service's activity reference, if
                            // that reference is still set.
                            MusicPlayerActivity playerActivity = v4.playerActivity;
                            if(playerActivity != null) {
                                Toast.makeText(playerActivity, 2131886661, 0).show();
                            }
                        }
                    }
                }
                return;
            }
            default: {
                VideoPlayerActivity activity = (VideoPlayerActivity)this.activity;
                activity.layoutAudio.setVisibility(8);
                activity.player.setPlayWhenReady(true);
                return;
            }
        }
    }
}
