/*
 * Turns touch gestures on the player screens into playback actions. A GestureDetector calls these
 * callbacks, and the kind fixed at construction decides what the untyped target is cast to. Kinds
 * 0 and 1 hold an activity directly and react only to long presses, which force double speed. Kind
 * 2 holds a PlayerTouchListener, whose own kind names the activity, and reacts only to double taps
 * (pause or resume) and confirmed single taps (show or hide the controller). All state between
 * gestures lives in flags on the activity, not in this class.
 */
package app.listeners;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

import prefs.PreferenceStore;
import pvm.hd.video.player.activity.DirectPlayerActivity;
import pvm.hd.video.player.activity.VideoPlayerActivity;

import com.google.android.exoplayer2.PlaybackParameters;

// kind: 0 = DirectPlayerActivity, 1 = VideoPlayerActivity, 2 = PlayerTouchListener
public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
    /**
     * Selects the cast applied to target in every callback: 0 and 1 are activities, 2 is a
     * PlayerTouchListener, and any other value makes every callback fall through to the
     * superclass.
     */
    public final int kind;
    /**
     * Typed as Object because, depending on kind, it holds either an activity or a
     * PlayerTouchListener.
     */
    public final Object target;

    public GestureListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        switch(this.kind) {
            case 2: {
                PlayerTouchListener touchListener = (PlayerTouchListener)this.target;
                // The touch listener's kind chooses the activity: 0 is DirectPlayerActivity, any
                // other value VideoPlayerActivity.
                switch(touchListener.kind) {
                    case 0: {
                        DirectPlayerActivity v8 = (DirectPlayerActivity)touchListener.activity;
                        // The tap position comes from the activity's stored last touch event, not
                        // from e, and with none recorded the gesture is ignored. The preference
                        // defaults to true, so the toggle is active until the user turns it off.
                        MotionEvent v0_1 = v8.lastTouchEvent;
                        if(PreferenceStore.preferences.getBoolean("is_video_play_pause", true) && v0_1 != null) {
                            // Only a double tap in the middle third of the screen toggles play/pause
                            int v2_1 = v8.getResources().getDisplayMetrics().widthPixels;
                            int v3_2 = v8.getResources().getDisplayMetrics().heightPixels;
                            boolean landscape = v2_1 > v3_2;
                            // Left bound of the middle band. Because min(width, height) equals the
                            // width whenever the screen is not landscape, both branches give
                            // width/3: 640 at 1920x1080, 360 at 1080x1920.
                            int v3_3 = landscape ? v2_1 / 3 : Math.min(v2_1, v3_2) / 3;
                            if(v0_1.getX() < v3_3) {
                                break;
                            }

                            int v2_2 = v8.getResources().getDisplayMetrics().widthPixels;
                            int v0_3 = v8.getResources().getDisplayMetrics().heightPixels;
                            boolean landscape2 = v2_2 > v0_3;
                            // Right bound, two thirds of the width: 1280 at 1920x1080, so only
                            // taps with x from 640 to 1280 pass both checks.
                            int v3 = landscape2 ? v2_2 * 2 / 3 : Math.min(v2_2, v0_3) * 2 / 3;
                            if(v0_1.getX() > v3) {
                                break;
                            }

                            // Here isCastConnected records that a double tap paused playback. When
                            // set, playback resumes and the subtitle layout is hidden (8 is
                            // View.GONE); otherwise playback pauses and the layout is shown (0 is
                            // View.VISIBLE). Flipping the flag makes the next double tap do the
                            // opposite.
                            if(v8.isCastConnected) {
                                v8.player.setPlayWhenReady(true);
                                v8.layoutSubtitle.setVisibility(8);
                                v8.isCastConnected = false;
                                break;
                            }

                            v8.player.setPlayWhenReady(false);
                            v8.layoutSubtitle.setVisibility(0);
                            v8.isCastConnected = true;
                        }
                        break;
                    }
                    default: {
                        // Same band test and toggle as above, applied to VideoPlayerActivity's own
                        // fields.
                        VideoPlayerActivity v8 = (VideoPlayerActivity)touchListener.activity;
                        MotionEvent v0_1 = v8.lastTouchEvent;
                        if(PreferenceStore.preferences.getBoolean("is_video_play_pause", true) && v0_1 != null) {
                            // Only a double tap in the middle third of the screen toggles play/pause
                            int v2_1 = v8.getResources().getDisplayMetrics().widthPixels;
                            int v3_2 = v8.getResources().getDisplayMetrics().heightPixels;
                            boolean landscape = v2_1 > v3_2;
                            int v3_3 = landscape ? v2_1 / 3 : Math.min(v2_1, v3_2) / 3;
                            if(v0_1.getX() < v3_3) {
                                break;
                            }

                            int v2_2 = v8.getResources().getDisplayMetrics().widthPixels;
                            int v0_3 = v8.getResources().getDisplayMetrics().heightPixels;
                            boolean landscape2 = v2_2 > v0_3;
                            int v3 = landscape2 ? v2_2 * 2 / 3 : Math.min(v2_2, v0_3) * 2 / 3;
                            if(v0_1.getX() > v3) {
                                break;
                            }

                            if(v8.isCastConnected) {
                                v8.player.setPlayWhenReady(true);
                                v8.layoutSubtitle.setVisibility(8);
                                v8.isCastConnected = false;
                                break;
                            }

                            v8.player.setPlayWhenReady(false);
                            v8.layoutSubtitle.setVisibility(0);
                            v8.isCastConnected = true;
                        }
                        break;
                    }
                }
                // The gesture is always passed on to the superclass, whose default returns false,
                // so the double tap is not reported as consumed.
                return super.onDoubleTap(e);
            }
            default:
                return super.onDoubleTap(e);
        }
    }

    @Override
    public void onLongPress(MotionEvent e) {
        switch(this.kind) {
            case 0: {
                super.onLongPress(e);
                DirectPlayerActivity v0_1 = (DirectPlayerActivity)this.target;
                // Playback is started first so the doubled speed takes effect even from a paused
                // state; nothing in this class restores normal speed afterwards.
                if(!v0_1.player.isPlaying()) {
                    v0_1.player.setPlayWhenReady(true);
                }

                v0_1.soundLayout.setVisibility(0);
                v0_1.player.setPlaybackParameters(new PlaybackParameters(2f));
                // sliding marks the speed-up as active on this screen; the VideoPlayerActivity
                // branch marks it with isLoading and shows layoutOptions instead of soundLayout.
                v0_1.sliding = true;
                return;
            }
            case 1: {
                super.onLongPress(e);
                VideoPlayerActivity v0_2 = (VideoPlayerActivity)this.target;
                if(!v0_2.player.isPlaying()) {
                    v0_2.player.setPlayWhenReady(true);
                }

                v0_2.layoutOptions.setVisibility(0);
                v0_2.player.setPlaybackParameters(new PlaybackParameters(2f));
                v0_2.isLoading = true;
                return;
            }
            default:
                super.onLongPress(e);
                return;
        }
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        switch(this.kind) {
            case 2: {
                PlayerTouchListener touchListener = (PlayerTouchListener)this.target;
                switch(touchListener.kind) {
                    case 0: {
                        DirectPlayerActivity v7_1 = (DirectPlayerActivity)touchListener.activity;
                        // controllerHidden records the last show or hide done here, so each
                        // confirmed single tap flips the controller.
                        if(v7_1.controllerHidden) {
                            v7_1.playerView.showController();
                            v7_1.controllerHidden = false;
                        }
                        else {
                            v7_1.playerView.hideController();
                            v7_1.controllerHidden = true;
                        }

                        // A single tap also dismisses the subtitle layout if it is visible, such
                        // as the one a double-tap pause showed.
                        if(v7_1.layoutSubtitle.getVisibility() == 0) {
                            v7_1.layoutSubtitle.setVisibility(8);
                        }
                        break;
                    }
                    default: {
                        VideoPlayerActivity v7_2 = (VideoPlayerActivity)touchListener.activity;
                        if(v7_2.controllerHidden) {
                            Log.d("kokcokxzzx", "Show Controller");
                            v7_2.playerView.showController();
                            v7_2.controllerHidden = false;
                        }
                        else {
                            Log.w("kokcokxzzx", "Hide Controller");
                            v7_2.playerView.hideController();
                            v7_2.controllerHidden = true;
                        }

                        if(v7_2.layoutSubtitle.getVisibility() == 0) {
                            v7_2.layoutSubtitle.setVisibility(8);
                        }
                        break;
                    }
                }
                return super.onSingleTapConfirmed(e);
            }
            default:
                return super.onSingleTapConfirmed(e);
        }
    }
}
