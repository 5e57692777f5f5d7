/*
 * Shows a full-screen remote control for a video playing on a Cast device. onCreate looks up the
 * current Cast session's RemoteMediaClient. When one exists, it wires up the seek bar and the
 * play/pause and back buttons, shows the chosen video's title and a spinning round thumbnail, and
 * registers a progress listener that fires every second. onDestroy releases the session listener,
 * the handler posts and the progress listener registered there. Without a media client, the screen
 * shows a failure toast and nothing else is wired.
 */
package pvm.hd.video.player.cast;

import prefs.PreferenceStore;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.mediarouter.app.MediaRouteButton;

import com.bumptech.glide.Glide;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import app.dispatch.DispatchRunnable;

import dialog.DialogBuilder;

import listener.ProgressListener;
import listener.SeekBarListener;

import pvm.hd.video.player.R;
import pvm.hd.video.player.activity.BaseLanguageActivity;
import pvm.hd.video.player.model.video.VideoList;
import pvm.hd.video.player.util.AppUtils;

public class ExpandedControlsActivity extends BaseLanguageActivity implements View.OnClickListener {
    /**
     * Created while the activity is constructed, so its posts run on the main thread's looper.
     */
    public final Handler handler = new Handler();
    public RemoteMediaClient remoteMediaClient;
    public SessionManager sessionManager;
    public DialogBuilder sessionListener;
    public ImageView backButton, playPauseButton, thumbnailView;
    public RelativeLayout controlsLayout;
    public TextView titleView, positionView, durationView;
    public SeekBar seekBar;
    public boolean seeking = false;
    public VideoList currentVideo;
    public ObjectAnimator rotationAnimator;
    private ProgressListener progressListener;

    /**
     * Formats milliseconds as mm:ss, or as hh:mm:ss once there is at least one hour, with "-" in
     * front of negative values. Hours wrap at 24, so 90,000,000 ms (25 h) prints "01:00:00".
     */
    public static String formatTime(long ms) {
        boolean negative = false;
        if (ms < 0) {
            negative = true;
            ms = Math.abs(ms);
        }
        // For 3,725,000 ms, 3725 s gives seconds 5, minutes 2 and hours 1, so the result is
        // "01:02:05".
        int seconds = (int) (ms / 1000) % 60;
        int minutes = (int) ((ms / (1000 * 60)) % 60);
        int hours = (int) ((ms / (1000 * 60 * 60)) % 24);

        String timeString;
        if (hours == 0) {
            timeString = String.format("%02d:%02d", minutes, seconds);
        } else {
            timeString = String.format("%02d:%02d:%02d", hours, minutes, seconds);
        }
        return negative ? "-" + timeString : timeString;
    }

    @Override
    public final void onLayoutReady() {
        finish();
    }

    /**
     * Handles only the play/pause and back buttons; clicks from any other view are ignored.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id != R.id.iv_play_pause_bt) {
            if (id == R.id.iv_arrow_back) {
                finish();
                return;
            }
            return;
        }
        // Toggles the remote player from its current state and keeps the icon and the thumbnail
        // spin in step: pausing shows the play icon and freezes the rotation, and playing shows
        // the pause icon and resumes it.
        if (this.remoteMediaClient != null) {
            if (this.remoteMediaClient.isPlaying()) {
                this.remoteMediaClient.pause();
                this.playPauseButton.setImageResource(R.drawable.ic_play_sm);
                this.rotationAnimator.pause();
            } else {
                this.remoteMediaClient.play();
                this.playPauseButton.setImageResource(R.drawable.ic_pause_sm);
                this.rotationAnimator.resume();
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_expended_cast);
        setAppBackgroundColor(findViewById(R.id.main));

        this.backButton = findViewById(R.id.iv_arrow_back);
        this.titleView = findViewById(R.id.tv_title_name);
        this.positionView = findViewById(R.id.tv_position_time);
        this.durationView = findViewById(R.id.tv_duration_time);
        this.seekBar = findViewById(R.id.playback_seekbar);
        this.thumbnailView = findViewById(R.id.iv_thumb);
        this.playPauseButton = findViewById(R.id.iv_play_pause_bt);
        this.controlsLayout = findViewById(R.id.rl_controls);
        CastContext castContext = CastContext.getSharedInstance(this);
        CastSession currentSession = castContext.getSessionManager().getCurrentCastSession();
        this.sessionManager = castContext.getSessionManager();
        // The listener is registered before the media client check, so onDestroy can remove it
        // even when setup stops early.
        this.sessionListener = new DialogBuilder(this, 3);
        this.sessionManager.addSessionManagerListener(this.sessionListener, CastSession.class);
        // Initialize remote media client
        if (currentSession != null) {
            this.remoteMediaClient = currentSession.getRemoteMediaClient();
            if (this.remoteMediaClient != null) {
                long totalDuration = this.remoteMediaClient.getStreamDuration();
                // The seek bar's max is the stream length in milliseconds; a duration that is zero
                // or less leaves the default max.
                if (totalDuration > 0) {
                    this.seekBar.setMax((int) totalDuration);
                }
                this.seekBar.setOnSeekBarChangeListener(new SeekBarListener(this));
                if (this.remoteMediaClient != null) {
                    // Schedules DispatchRunnable with code 2 on the main handler; onDestroy clears
                    // the post if it has not run yet.
                    handler.post(new DispatchRunnable(this, 2));
                }
            } else {
                // When a session exists but has no media client, this short toast appears and the
                // long one below follows as well.
                Toast.makeText(this, getResources().getString(R.string.connection_failed), Toast.LENGTH_SHORT).show();
            }
        }
        // Returning here leaves the buttons without click listeners and rotationAnimator unset, so
        // onClick's animator calls are reachable only after full setup.
        if (this.remoteMediaClient == null) {
            Toast.makeText(this, getResources().getString(R.string.connection_failed), Toast.LENGTH_LONG).show();
            return;
        }
        // The video shown is the entry of AppUtils.videoItems at the index saved under
        // "cast_video_position", or the first item by default.
        currentVideo = (VideoList) AppUtils.videoItems.get(PreferenceStore.sharedPreferences.getInt("cast_video_position", 0));
        this.playPauseButton.setOnClickListener(this);
        this.backButton.setOnClickListener(this);

        MediaRouteButton mediaRouteButton = findViewById(R.id.media_route_button);
        CastButtonFactory.setUpMediaRouteButton(this, mediaRouteButton);

        themeHelper.tintImagePrimary(backButton);
        themeHelper.setTextColorFromTheme(titleView);
        themeHelper.setTextColorFromTheme(positionView);
        themeHelper.setTextColorFromTheme(durationView);
        themeHelper.tintImagePrimary(playPauseButton);
        themeHelper.setSurfaceBackground(playPauseButton);
        themeHelper.setSurfaceBackground(controlsLayout);

        titleView.setText(AppUtils.removeExtension(currentVideo.getDisplayName()));
        Glide.with(this).load(currentVideo.getPath()).centerCrop().circleCrop().into(thumbnailView);

        // Makes one full linear turn every 10 seconds and repeats forever, until onClick pauses
        // it.
        rotationAnimator = ObjectAnimator.ofFloat(thumbnailView, View.ROTATION, 0f, 360f);
        rotationAnimator.setDuration(10000);
        rotationAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        rotationAnimator.setInterpolator(new LinearInterpolator());
        rotationAnimator.start();

        this.progressListener = new ProgressListener(this);
        // Progress updates arrive every 1000 ms until onDestroy removes the listener.
        this.remoteMediaClient.addProgressListener(this.progressListener, 1000L);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        sessionManager.removeSessionManagerListener(sessionListener, CastSession.class);
        // Passing null drops every pending callback and message on this handler, so no posted
        // runnable runs after destruction.
        handler.removeCallbacksAndMessages(null);
        // Both checks are needed because an early return in onCreate leaves the client or the
        // listener null.
        if (remoteMediaClient != null && progressListener != null) {
            remoteMediaClient.removeProgressListener(progressListener);
        }
    }
}
