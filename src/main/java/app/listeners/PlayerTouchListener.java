/*
 * Turns raw touches on a player view into volume, brightness and seek gestures for one of two
 * screens: kind 0 works on a DirectPlayerActivity and any other kind on a VideoPlayerActivity,
 * with the same logic over differently named fields. ACTION_DOWN records the start point and the
 * current bar values. ACTION_MOVE locks the gesture to one axis on the first real movement and
 * keeps applying it. ACTION_UP hides the overlays and resumes playback that the seek paused. A
 * second finger sets a flag that skips single-finger handling until the next up, and each event
 * then goes to the detectors that the preferences allow.
 */
package app.listeners;

import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import pvm.hd.video.player.R;
import pvm.hd.video.player.activity.BaseLanguageActivity;
import pvm.hd.video.player.activity.DirectPlayerActivity;
import pvm.hd.video.player.activity.VideoPlayerActivity;

import com.google.android.exoplayer2.PlaybackParameters;

import prefs.PreferenceStore;

public final class PlayerTouchListener implements View.OnTouchListener {

    public final int kind;
    public final BaseLanguageActivity activity;
    public final ScaleGestureDetector scaleDetector;
    public final GestureDetector gestureDetector;
    public final GestureDetector tapDetector;

    /**
     * activity is the screen the branches cast and change; activity1 only serves as the Context
     * for the tap detector, whose listener is a GestureListener given this listener and 2.
     */
    public PlayerTouchListener(BaseLanguageActivity activity, BaseLanguageActivity activity1, ScaleGestureDetector scaleGestureDetector, GestureDetector gestureDetector, int i) {
        this.kind = i;
        this.activity = activity;
        this.scaleDetector = scaleGestureDetector;
        this.gestureDetector = gestureDetector;
        this.tapDetector = new GestureDetector(activity1, new GestureListener(this, 2));
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (kind) {
            case 0: {
                DirectPlayerActivity playerActivity = (DirectPlayerActivity) this.activity;
                // Stored before any early return, so the activity holds the latest event even when
                // the controls are locked.
                playerActivity.lastTouchEvent = event;

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // controlsVisible is the two-finger flag set on ACTION_POINTER_2_DOWN;
                        // while it is set, down and move handling is skipped, so a pinch does not
                        // also seek or change levels.
                        if (!playerActivity.controlsVisible) {
                            playerActivity.playerView.showController();
                            playerActivity.seeking = false;
                            playerActivity.autoHide = true;
                            playerActivity.autoShow = true;
                            playerActivity.gesturesEnabled = true;
                            // repeatMode is the gesture axis: 0 means none yet, 1 vertical volume
                            // or brightness, and 2 horizontal seek. autoHide true means no
                            // movement has been handled since this down, and autoShow and
                            // gesturesEnabled let the vertical and horizontal gestures start.
                            playerActivity.repeatMode = 0;
                            // These are the bases the gesture offsets are added to: lastPosition
                            // comes from brightnessView, which this branch moves with the stream
                            // volume; lastVolume comes from volumeView, which it moves with window
                            // brightness; zoomIndex comes from the seek bar in milliseconds.
                            playerActivity.lastPosition = playerActivity.brightnessView.getProgress();
                            playerActivity.lastVolume = playerActivity.volumeView.getProgress();
                            playerActivity.zoomIndex = playerActivity.seekBar.getProgress();
                            // downY holds the start X and brightnessStart the start Y.
                            playerActivity.downY = event.getX();
                            playerActivity.brightnessStart = event.getY();
                            // seekStart lies control_h pixels above the start Y, so volumeStart
                            // equals -control_h; together they set the vertical scale, where one
                            // control_h of upward travel equals a bar's full max.
                            playerActivity.seekStart = playerActivity.brightnessStart - playerActivity.getResources().getDimensionPixelSize(R.dimen.control_h);
                            playerActivity.volumeStart = playerActivity.seekStart - playerActivity.brightnessStart;
                        }
                        break;

                    case MotionEvent.ACTION_MOVE:
                        if (!playerActivity.controlsVisible) {
                            // Returning false here also skips the detector calls at the end, so a
                            // locked screen ignores moves entirely.
                            if (playerActivity.locked) {
                                return false;
                            }
                            float dx = event.getX() - playerActivity.downY;
                            float dy = event.getY() - playerActivity.brightnessStart;

                            // Until a gesture starts, a move with no offset from the down point is
                            // ignored; after that autoHide is false and every move is processed.
                            if (!playerActivity.autoHide || Math.abs(dx) != 0 || Math.abs(dy) != 0) {
                                // The vertical branch runs when a vertical gesture is already
                                // active, or when sliding is clear, autoShow is set and the motion
                                // is more vertical than horizontal; a started seek clears
                                // autoShow, so a seek drag cannot turn into this branch.
                                if ((!playerActivity.sliding && playerActivity.autoShow && Math.abs(dx) < Math.abs(dy)) || playerActivity.repeatMode == 1) {
                                    boolean firstMove = playerActivity.repeatMode == 0;
                                    // On the first vertical move, the gesture locks to axis 1 and
                                    // gesturesEnabled is cleared so a seek cannot start
                                    // mid-gesture. The right half opens the volume overlay and the
                                    // left half the brightness overlay, each only if its
                                    // preference is on. A touch exactly on the centre line opens
                                    // neither, and later steps then change nothing.
                                    if (playerActivity.repeatMode == 0) {
                                        playerActivity.repeatMode = 1;
                                        playerActivity.autoHide = false;
                                        playerActivity.autoShow = true;
                                        playerActivity.gesturesEnabled = false;
                                        if (PreferenceStore.preferences.getBoolean("is_video_volume_gesture", true) && event.getX() > (view.getWidth() / 2f)) {
                                            playerActivity.volumeLayout.setVisibility(View.VISIBLE);
                                        } else {
                                            if (PreferenceStore.preferences.getBoolean("is_video_brightness_gesture", true) && event.getX() < (view.getWidth() / 2f)) {
                                                playerActivity.brightnessLayout.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    }
                                    // Both levels are applied only with the write-settings
                                    // permission; without it, the gesture's first move shows a
                                    // toast and opens the grant screen with request code 111, and
                                    // later moves of the same gesture do nothing.
                                    boolean hasPermission = android.provider.Settings.System.canWrite(playerActivity.getApplicationContext());
                                    if (!playerActivity.locked && hasPermission) {
                                        // f works out to max + (y - startY) * max / control_h, so
                                        // progress is (startY - y) * max / control_h truncated
                                        // toward zero; with control_h at 300 px and max at 15, a
                                        // finger 100 px above its start gives 5 and 100 px below
                                        // gives -5.
                                        float f = (playerActivity.seekStart - event.getY()) * (playerActivity.brightnessView.getMaxProgress()) / playerActivity.volumeStart;
                                        int progress = (int) (playerActivity.brightnessView.getMaxProgress() - f);
                                        if (PreferenceStore.preferences.getBoolean("is_video_volume_gesture", true) && playerActivity.volumeLayout.getVisibility() == View.VISIBLE) {
                                            // The new level is the down-time level plus the
                                            // offset; a sum out of range only pins the bar at 0 or
                                            // max and leaves the stream volume where the last
                                            // in-range move put it.
                                            int newVolume = playerActivity.lastPosition + progress;
                                            if (newVolume > playerActivity.brightnessView.getMaxProgress()) {
                                                playerActivity.brightnessView.setProgress(playerActivity.brightnessView.getMaxProgress());
                                            } else if (newVolume < 0) {
                                                playerActivity.brightnessView.setProgress(0);
                                            } else {
                                                playerActivity.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, newVolume, 0);
                                                playerActivity.brightnessView.setProgress(newVolume);
                                            }
                                        } else {
                                            if (PreferenceStore.preferences.getBoolean("is_video_brightness_gesture", true) && playerActivity.brightnessLayout.getVisibility() == View.VISIBLE) {
                                                int newBrightness = playerActivity.lastVolume + progress;
                                                if (newBrightness > playerActivity.volumeView.getMaxProgress()) {
                                                    playerActivity.volumeView.setProgress(playerActivity.volumeView.getMaxProgress());
                                                } else if (newBrightness < 0) {
                                                    playerActivity.volumeView.setProgress(0);
                                                } else {
                                                    WindowManager.LayoutParams layoutParams = playerActivity.getWindow().getAttributes();
                                                    // Window brightness affects only this window and
                                                    // runs from 0 to 1, so a level of 6 gives 0.4; sums
                                                    // out of range again only pin the bar.
                                                    layoutParams.screenBrightness = newBrightness / 15.0f;
                                                    playerActivity.getWindow().setAttributes(layoutParams);
                                                    playerActivity.volumeView.setProgress(newBrightness);
                                                }
                                            }
                                        }
                                    } else if (firstMove) {
                                        Toast.makeText(playerActivity.getApplicationContext(), playerActivity.getResources().getString(R.string.write_settings), Toast.LENGTH_SHORT).show();
                                        Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS);
                                        intent.setData(Uri.parse("package:" + playerActivity.getPackageName()));
                                        playerActivity.startActivityForResult(intent, 111);
                                    }
                                } else {
                                    // A seek starts only when sliding is clear, the swipe
                                    // preference is on and gesturesEnabled is still true, meaning
                                    // no vertical gesture began since the down; after that,
                                    // repeatMode 2 keeps this branch.
                                    boolean swipeToSeek = false;
                                    if (!playerActivity.sliding) {
                                        swipeToSeek = PreferenceStore.preferences.getBoolean("is_video_swipe_to_seek", true) && playerActivity.gesturesEnabled;
                                    }
                                    if (swipeToSeek || playerActivity.repeatMode == 2) {
                                        if (playerActivity.repeatMode == 0) {
                                            // Playback is paused during the drag and seeking
                                            // records that, so ACTION_UP resumes it; a video that
                                            // was already paused stays paused.
                                            if (playerActivity.player.isPlaying()) {
                                                playerActivity.seeking = true;
                                                playerActivity.player.setPlayWhenReady(false);
                                            }
                                            playerActivity.autoShow = false;
                                            playerActivity.autoHide = false;
                                            playerActivity.gesturesEnabled = true;
                                            playerActivity.repeatMode = 2;
                                            playerActivity.audioLayout.setVisibility(View.VISIBLE);
                                        }
                                        // The horizontal offset is in milliseconds, with a full
                                        // view width equal to 60 s: on a 1080 px view a 270 px
                                        // drag gives 15000, and a drag to the left gives a
                                        // negative value.
                                        int currentProgress = (int) ((event.getX() - playerActivity.downY) * 60000.0f / playerActivity.playerView.getWidth());
                                        // The player seeks only when the offset changes, since
                                        // many move events round to the same value.
                                        if (playerActivity.lastIndex != currentProgress) {
                                            // The target is the seek-bar position at the down plus
                                            // the offset; the main label then shows the resulting
                                            // position and the bracketed label the signed offset.
                                            playerActivity.player.seekTo(playerActivity.zoomIndex + currentProgress);
                                            playerActivity.seekBar.setProgress(playerActivity.zoomIndex + currentProgress);
                                            playerActivity.skipForwardText.setText(DirectPlayerActivity.formatTime(playerActivity, playerActivity.seekBar.getProgress()));
                                            playerActivity.skipBackText.setText("[" + DirectPlayerActivity.formatTime(playerActivity, currentProgress) + "]");
                                        }
                                        playerActivity.lastIndex = currentProgress;
                                    }
                                }
                            }
                        }
                        break;

                    case MotionEvent.ACTION_UP:
                        // An up after a two-finger touch only clears the flag, leaving overlays
                        // and playback as they were; any other up ends the gesture.
                        if (playerActivity.controlsVisible) {
                            playerActivity.controlsVisible = false;
                        } else {
                            if (playerActivity.seeking) {
                                playerActivity.player.setPlayWhenReady(true);
                            }
                            playerActivity.seeking = false;
                            playerActivity.audioLayout.setVisibility(View.GONE);
                            playerActivity.volumeLayout.setVisibility(View.GONE);
                            playerActivity.brightnessLayout.setVisibility(View.GONE);
                            // When sliding is set, its soundLayout hides and playback speed
                            // returns to 1.0 before the flag clears.
                            if (playerActivity.sliding) {
                                playerActivity.soundLayout.setVisibility(View.GONE);
                                playerActivity.player.setPlaybackParameters(new PlaybackParameters(1.0f));
                                playerActivity.sliding = false;
                            }
                        }
                        break;

                    // second finger down
                    case MotionEvent.ACTION_POINTER_2_DOWN:
                        // getAction keeps the pointer index, so this matches the second pointer
                        // going down; the count check requires exactly two fingers.
                        if (event.getPointerCount() == 2) {
                            playerActivity.controlsVisible = true;
                        }
                        break;

                    default:
                        break;
                }

                // Double tap is turned off first and turned back on only when unlocked with
                // tap-to-seek on, so locking disables it from the next touch.
                playerActivity.playerView.setDoubleTapEnabled(false);
                if (!playerActivity.locked) {
                    if (PreferenceStore.preferences.getBoolean("is_video_finger_zoom", true)) {
                        // scaleDetector and gestureDetector see events only while the screen is
                        // unlocked and their preference is on; tapDetector below sees every event
                        // that reaches this point, and its result is what onTouch returns.
                        this.scaleDetector.onTouchEvent(event);
                    }
                    if (PreferenceStore.preferences.getBoolean("is_video_tap_to_seek", true)) {
                        playerActivity.playerView.setDoubleTapEnabled(true);
                    }
                    if (PreferenceStore.preferences.getBoolean("is_video_playing_speed", true)) {
                        this.gestureDetector.onTouchEvent(event);
                    }
                }
                return this.tapDetector.onTouchEvent(event);
            }

            default: {
                // Same logic as kind 0 with this screen's fields: isBrightnessMode is the
                // two-finger flag, controlsLocked the lock, rotationMode the gesture axis,
                // isControllerVisible, isAutoPlay and isFullscreenMode the three start flags, and
                // isLoading the sliding flag.
                VideoPlayerActivity playerActivity = (VideoPlayerActivity) this.activity;
                playerActivity.lastTouchEvent = event;

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (!playerActivity.isBrightnessMode) {
                            playerActivity.playerView.showController();
                            playerActivity.isSeeking = false;
                            playerActivity.isControllerVisible = true;
                            playerActivity.isAutoPlay = true;
                            playerActivity.isFullscreenMode = true;
                            playerActivity.rotationMode = 0;
                            // selectedQuality holds the volume base from volumeView,
                            // selectedAspect the brightness base from brightnessView and
                            // selectedSubtitle the seek base in milliseconds; touchStartY holds
                            // the start X.
                            playerActivity.selectedQuality = playerActivity.volumeView.getProgress();
                            playerActivity.selectedAspect = playerActivity.brightnessView.getProgress();
                            playerActivity.selectedSubtitle = playerActivity.seekBar.getProgress();
                            playerActivity.touchStartY = event.getX();
                            playerActivity.brightnessStart = event.getY();
                            playerActivity.seekStart = playerActivity.brightnessStart - playerActivity.getResources().getDimensionPixelSize(R.dimen.control_h);
                            playerActivity.volumeStart = playerActivity.seekStart - playerActivity.brightnessStart;
                        }
                        break;

                    case MotionEvent.ACTION_MOVE:
                        if (!playerActivity.isBrightnessMode) {
                            if (playerActivity.controlsLocked) {
                                return false;
                            }
                            float dx = event.getX() - playerActivity.touchStartY;
                            float dy = event.getY() - playerActivity.brightnessStart;

                            if (!playerActivity.isControllerVisible || Math.abs(dx) != 0 || Math.abs(dy) != 0) {
                                if ((!playerActivity.isLoading && playerActivity.isAutoPlay && Math.abs(dx) < Math.abs(dy)) || playerActivity.rotationMode == 1) {
                                    boolean firstMove = playerActivity.rotationMode == 0;
                                    if (playerActivity.rotationMode == 0) {
                                        playerActivity.rotationMode = 1;
                                        playerActivity.isControllerVisible = false;
                                        playerActivity.isAutoPlay = true;
                                        playerActivity.isFullscreenMode = false;
                                        // In this branch layoutTopBar is the volume overlay and
                                        // layoutSpeed the brightness overlay.
                                        if (PreferenceStore.preferences.getBoolean("is_video_volume_gesture", true) && event.getX() > (view.getWidth() / 2f)) {
                                            playerActivity.layoutTopBar.setVisibility(View.VISIBLE);
                                        } else {
                                            if (PreferenceStore.preferences.getBoolean("is_video_brightness_gesture", true) && event.getX() < (view.getWidth() / 2f)) {
                                                playerActivity.layoutSpeed.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    }
                                    boolean hasPermission = android.provider.Settings.System.canWrite(playerActivity.getApplicationContext());
                                    if (!playerActivity.controlsLocked && hasPermission) {
                                        // Same vertical formula as kind 0, scaled by volumeView's
                                        // max for both levels.
                                        float f = (playerActivity.seekStart - event.getY()) * (playerActivity.volumeView.getMaxProgress()) / playerActivity.volumeStart;
                                        int progress = (int) (playerActivity.volumeView.getMaxProgress() - f);
                                        if (PreferenceStore.preferences.getBoolean("is_video_volume_gesture", true) && playerActivity.layoutTopBar.getVisibility() == View.VISIBLE) {
                                            int newVolume = playerActivity.selectedQuality + progress;
                                            if (newVolume > playerActivity.volumeView.getMaxProgress()) {
                                                playerActivity.volumeView.setProgress(playerActivity.volumeView.getMaxProgress());
                                            } else if (newVolume < 0) {
                                                playerActivity.volumeView.setProgress(0);
                                            } else {
                                                playerActivity.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, newVolume, 0);
                                                playerActivity.volumeView.setProgress(newVolume);
                                            }
                                        } else {
                                            if (PreferenceStore.preferences.getBoolean("is_video_brightness_gesture", true) && playerActivity.layoutSpeed.getVisibility() == View.VISIBLE) {
                                                int newBrightness = playerActivity.selectedAspect + progress;
                                                if (newBrightness > playerActivity.brightnessView.getMaxProgress()) {
                                                    playerActivity.brightnessView.setProgress(playerActivity.brightnessView.getMaxProgress());
                                                } else if (newBrightness < 0) {
                                                    playerActivity.brightnessView.setProgress(0);
                                                } else {
                                                    WindowManager.LayoutParams layoutParams = playerActivity.getWindow().getAttributes();
                                                    layoutParams.screenBrightness = newBrightness / 15.0f;
                                                    playerActivity.getWindow().setAttributes(layoutParams);
                                                    playerActivity.brightnessView.setProgress(newBrightness);
                                                }
                                            }
                                        }
                                    } else if (firstMove) {
                                        Toast.makeText(playerActivity.getApplicationContext(), playerActivity.getResources().getString(R.string.write_settings), Toast.LENGTH_SHORT).show();
                                        Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS);
                                        intent.setData(Uri.parse("package:" + playerActivity.getPackageName()));
                                        playerActivity.startActivityForResult(intent, 111);
                                    }
                                } else {
                                    boolean swipeToSeek = false;
                                    if (!playerActivity.isLoading) {
                                        swipeToSeek = PreferenceStore.preferences.getBoolean("is_video_swipe_to_seek", true) && playerActivity.isFullscreenMode;
                                    }
                                    if (swipeToSeek || playerActivity.rotationMode == 2) {
                                        if (playerActivity.rotationMode == 0) {
                                            if (playerActivity.player.isPlaying()) {
                                                playerActivity.isSeeking = true;
                                                playerActivity.player.setPlayWhenReady(false);
                                            }
                                            playerActivity.isAutoPlay = false;
                                            playerActivity.isControllerVisible = false;
                                            playerActivity.isFullscreenMode = true;
                                            playerActivity.rotationMode = 2;
                                            // layoutAudio is the seek overlay here, and it is
                                            // hidden again on up.
                                            playerActivity.layoutAudio.setVisibility(View.VISIBLE);
                                        }
                                        // Same 60 s per view width scale; lastSeekOffset plays the
                                        // part of lastIndex.
                                        int currentProgress = (int) ((event.getX() - playerActivity.touchStartY) * 60000.0f / playerActivity.playerView.getWidth());
                                        if (playerActivity.lastSeekOffset != currentProgress) {
                                            playerActivity.player.seekTo(playerActivity.selectedSubtitle + currentProgress);
                                            playerActivity.seekBar.setProgress(playerActivity.selectedSubtitle + currentProgress);
                                            playerActivity.trackText.setText(VideoPlayerActivity.formatTime(playerActivity, playerActivity.seekBar.getProgress()));
                                            playerActivity.audioText.setText("[" + VideoPlayerActivity.formatTime(playerActivity, currentProgress) + "]");
                                        }
                                        playerActivity.lastSeekOffset = currentProgress;
                                    }
                                }
                            }
                        }
                        break;

                    case MotionEvent.ACTION_UP:
                        if (playerActivity.isBrightnessMode) {
                            playerActivity.isBrightnessMode = false;
                        } else {
                            if (playerActivity.isSeeking) {
                                playerActivity.player.setPlayWhenReady(true);
                            }
                            playerActivity.isSeeking = false;
                            playerActivity.layoutAudio.setVisibility(View.GONE);
                            playerActivity.layoutTopBar.setVisibility(View.GONE);
                            playerActivity.layoutSpeed.setVisibility(View.GONE);
                            if (playerActivity.isLoading) {
                                // layoutOptions is the overlay hidden when isLoading ends,
                                // together with the speed reset.
                                playerActivity.layoutOptions.setVisibility(View.GONE);
                                playerActivity.player.setPlaybackParameters(new PlaybackParameters(1.0f));
                                playerActivity.isLoading = false;
                            }
                        }
                        break;

                    // second finger down
                    case MotionEvent.ACTION_POINTER_2_DOWN:
                        if (event.getPointerCount() == 2) {
                            playerActivity.isBrightnessMode = true;
                        }
                        break;

                    default:
                        break;
                }

                playerActivity.playerView.setDoubleTapEnabled(false);
                if (!playerActivity.controlsLocked) {
                    if (PreferenceStore.preferences.getBoolean("is_video_finger_zoom", true)) {
                        this.scaleDetector.onTouchEvent(event);
                    }
                    if (PreferenceStore.preferences.getBoolean("is_video_tap_to_seek", true)) {
                        playerActivity.playerView.setDoubleTapEnabled(true);
                    }
                    if (PreferenceStore.preferences.getBoolean("is_video_playing_speed", true)) {
                        this.gestureDetector.onTouchEvent(event);
                    }
                }
                return this.tapDetector.onTouchEvent(event);
            }
        }
    }
}
