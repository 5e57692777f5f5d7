/*
 * Full-screen player for a single video given as the launching intent's data uri, built on
 * ExoPlayer inside a DoubleTapPlayerView. onCreate binds the views, wires the gesture, seek bar,
 * controller and icon listeners, then names the video from the content resolver or the uri path
 * and starts playback; without a uri the activity finishes. Clicks cover back, screen lock, skip
 * and the repeat counter, and skipVideo spends repeats before closing. Entering picture-in-picture
 * registers a receiver for the media_control action that addPipAction's PendingIntents send, and
 * leaving it or destroying the activity unregisters it.
 */
package pvm.hd.video.player.activity;

import app.dispatch2.MultiRoleHandler;
import com.facebook.internal.c_2;
import android.app.PendingIntent;
import android.app.PictureInPictureParams;
import android.app.RemoteAction;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.drawable.Icon;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.OpenableColumns;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.vkay94.dtpv.DoubleTapPlayerView;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SeekParameters;

import java.util.ArrayList;

import app.base.ui.UiTask;
import app.listeners.ControllerVisibilityListener;
import app.listeners.GestureListener;
import app.listeners.PipModeChangeListener;
import app.listeners.PlayerCountDownTimer;
import app.listeners.PlayerTouchListener;
import app.listeners.SeekBarListener;
import app.listeners.ZoomGestureListener;
import app.search.adapter.ControlIconAdapter;
import clicks.ControlIconClickListener;
import pvm.hd.video.player.R;
import pvm.hd.video.player.gradient.GradientSeekBar;
import pvm.hd.video.player.model.video.VideoControlIconModel;
import pvm.hd.video.player.view.SoundView;

/** Plays one video that another app hands in with a VIEW intent. */
public class DirectPlayerActivity extends BaseLanguageActivity implements View.OnClickListener {
    /**
     * Static, so its value is shared by every instance of this activity.
     */
    public static int playerState;

    /**
     * Used both as the action of PiP broadcast intents and in the receiver's filter, so the two
     * always match.
     */
    public final String mediaControlAction = "media_control";
    /**
     * Extra key carrying the action type in each PiP broadcast.
     */
    public final String extraControlType = "control_type";
    public final int modeSingle = 1;
    public final int modeAll = 2;
    /**
     * Both handlers have all their callbacks removed in onDestroy.
     */
    public final Handler handler = new Handler();
    public final Handler progressHandler = new Handler();
    /**
     * Backing list of the control icon row; the adapter holds this same list, and
     * resetControlIcons refills it.
     */
    public final ArrayList<VideoControlIconModel> list = new ArrayList<>();

    public ExoPlayer player;
    public DoubleTapPlayerView playerView;
    public AudioManager audioManager;
    public PictureInPictureParams.Builder pipParamsBuilder;
    public android.content.BroadcastReceiver pipActionReceiver;
    public ControlIconAdapter controlAdapter;
    public SharedPreferences timerPrefs;
    public CountDownTimer countDownTimer;
    public MotionEvent lastTouchEvent;

    public SoundView volumeView, brightnessView;
    public GradientSeekBar seekBar;
    public LinearLayout volumeLayout, brightnessLayout, audioLayout, layoutAudio, soundLayout, layoutSubtitle, layoutTimer;
    public RelativeLayout timerOverlay, bottomLayout;
    public TextView titleText, titleLabelText, zoomText, skipForwardText, skipBackText, loopText, speedText, countText, timerText;
    public ImageView fullscreenButton, unlockButton;
    public View controlsRoot, infoView;

    /**
     * Length the sleep timer starts from; startTimer turns it into an absolute end time.
     */
    public long remainingMillis;
    public long timerEndTime;
    public boolean timerRunning, locked, controlsVisible, seeking, isSeeking, sliding, autoHide, autoShow,
            gesturesEnabled, controllerHidden, isCastConnected;
    public int repeatMode, repeatCount, lastPosition, lastVolume, zoomIndex, lastIndex, brightnessLevel;
    public float downY, brightnessStart, seekStart, volumeStart, playbackSpeed = 1.0f;

    /**
     * Splits the absolute value into hours, minutes and seconds, dropping whole days through % 24
     * and showing hours only when non-zero. For example, 3725000 ms gives "01:02:05", 65000 gives
     * "01:05" and -65000 gives "-01:05".
     */
    public static String formatTime(DirectPlayerActivity activity, long milliseconds) {
        boolean negative = milliseconds < 0;
        long total = Math.abs(milliseconds);
        int seconds = (int) (total / 1000) % 60;
        int minutes = (int) ((total / (1000 * 60)) % 60);
        int hours = (int) ((total / (1000 * 60 * 60)) % 24);
        String time = hours == 0 ? String.format("%02d:%02d", minutes, seconds)
                : String.format("%02d:%02d:%02d", hours, minutes, seconds);
        return negative ? "-" + time : time;
    }

    /**
     * Each call builds a fresh list, so the PiP window ends up with only this one action. An
     * IllegalStateException from the calls inside is swallowed.
     */
    public static void addPipAction(DirectPlayerActivity activity, int drawableId, int titleResId, int actionType, int requestCode) {
        try {
            ArrayList<RemoteAction> actions = new ArrayList<>();
            Intent intent = new Intent(activity.mediaControlAction).putExtra(activity.extraControlType, actionType);
            // The system reuses PendingIntents that differ only in extras, so the request code is
            // what keeps one action type's intent from being returned for another.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(activity, requestCode, intent, PendingIntent.FLAG_IMMUTABLE);
            String title = activity.getString(titleResId);
            actions.add(new RemoteAction(Icon.createWithResource(activity, drawableId), title, title, pendingIntent));
            activity.pipParamsBuilder.setActions(actions);
            activity.setPictureInPictureParams(activity.pipParamsBuilder.build());
        } catch (IllegalStateException ignored) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        timerPrefs = getSharedPreferences("TimerPrefs", MODE_PRIVATE);
        player = new ExoPlayer.Builder(this).build();
        // EXACT makes seeks land on the requested position instead of a nearby sync frame, at a
        // higher seek cost.
        player.setSeekParameters(SeekParameters.EXACT);
        pipParamsBuilder = new PictureInPictureParams.Builder();

        playerView = findViewById(R.id.dt_pv);
        controlsRoot = findViewById(R.id.rl_cr);
        timerOverlay = findViewById(R.id.rl_sp);
        titleText = findViewById(R.id.tv_tl);
        seekBar = findViewById(R.id.sb_prog);
        zoomText = findViewById(R.id.position_text);
        titleLabelText = findViewById(R.id.duration_text);
        // Named as the gestures use them: the right-hand overlay holds the volume level in brightnessView.
        volumeLayout = findViewById(R.id.volume_overlay);
        brightnessView = findViewById(R.id.volume_view);
        brightnessLayout = findViewById(R.id.brightness_overlay);
        volumeView = findViewById(R.id.brightness_view);
        audioLayout = findViewById(R.id.seek_overlay);
        // layoutAudio and audioLayout name the same view.
        layoutAudio = audioLayout;
        skipForwardText = findViewById(R.id.seek_target_text);
        skipBackText = findViewById(R.id.seek_offset_text);
        soundLayout = findViewById(R.id.ll_op);
        bottomLayout = findViewById(R.id.zoom_overlay);
        loopText = findViewById(R.id.zoom_text);
        layoutSubtitle = findViewById(R.id.pause_overlay);
        layoutTimer = findViewById(R.id.ll_tm);
        timerText = findViewById(R.id.tv_tm);
        unlockButton = findViewById(R.id.iv_al);
        fullscreenButton = findViewById(R.id.btn_pl);
        // The repeat button starts with its off icon, matching repeatCount's initial 0.
        fullscreenButton.setImageResource(R.drawable.ic_repeat_off);
        speedText = findViewById(R.id.player_speed_text);
        speedText.setVisibility(View.VISIBLE);
        // countText names the same view as speedText, which was just made visible.
        countText = speedText;
        infoView = findViewById(R.id.player_overlay_view);

        findViewById(R.id.btn_bk).setOnClickListener(this);
        findViewById(R.id.btn_lk).setOnClickListener(this);
        findViewById(R.id.tv_ff).setOnClickListener(this);
        findViewById(R.id.tv_rt).setOnClickListener(this);
        unlockButton.setOnClickListener(this);
        fullscreenButton.setOnClickListener(this);
        findViewById(R.id.btn_st).setVisibility(View.GONE);
        findViewById(R.id.media_route_button).setVisibility(View.GONE);
        findViewById(R.id.btn_aspect).setVisibility(View.GONE);

        // Both level views are scaled to the music stream's maximum volume. Only brightnessView,
        // which shows volume per the note above, gets the current level.
        volumeView.setMaxProgress(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        brightnessView.setMaxProgress(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        brightnessView.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));

        controlAdapter = new ControlIconAdapter(this, list);
        RecyclerView icons = findViewById(R.id.rv_icons);
        // reverseLayout true fills the row from the end side, so the first list entry sits at the
        // end edge.
        icons.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true));
        icons.setAdapter(controlAdapter);
        // resetControlIcons notifies controlAdapter, so it must run after the adapter is created.
        resetControlIcons();
        controlAdapter.onItemClickListener = new ControlIconClickListener(this, 0);
        GestureDetector gestureDetector = new GestureDetector(this, new GestureListener(this, 0));
        ScaleGestureDetector scaleGestureDetector = new ScaleGestureDetector(this, new ZoomGestureListener(this, 0));
        playerView.setOnTouchListener(new PlayerTouchListener(this, this, scaleGestureDetector, gestureDetector, 0));
        player.addListener(new PipModeChangeListener(this, new UiTask(this, 15), 0));
        seekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 0));
        playerView.setControllerVisibilityListener(new ControllerVisibilityListener(this, 0));

        // Without a data uri the activity finishes before the player gets a media item; the player
        // built above is still released in onDestroy.
        Uri uri = getIntent().getData();
        if (uri == null) {
            finish();
            return;
        }
        titleText.setText(displayName(uri));
        playerView.setPlayer(player);
        player.setMediaItem(MediaItem.fromUri(uri));
        player.prepare();
        player.setPlayWhenReady(true);
    }

    /**
     * For content uris it asks the provider for DISPLAY_NAME. A runtime error or an empty cursor
     * falls back to the last path segment, which is null for a uri with no path.
     */
    private String displayName(Uri uri) {
        if ("content".equals(uri.getScheme())) {
            try (Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    return cursor.getString(0);
                }
            } catch (RuntimeException ignored) {
            }
        }
        return uri.getLastPathSegment();
    }

    @Override
    public boolean allowsAds() {
        return false;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_bk) {
            finish();
        } else if (id == R.id.btn_lk) {
            // Lock hides the whole control layer and leaves only the unlock button visible; unlock
            // reverses both changes.
            locked = true;
            controlsRoot.setVisibility(View.GONE);
            unlockButton.setVisibility(View.VISIBLE);
        } else if (id == R.id.iv_al) {
            locked = false;
            controlsRoot.setVisibility(View.VISIBLE);
            unlockButton.setVisibility(View.GONE);
        } else if (id == R.id.tv_ff) {
            skipVideo(true);
        } else if (id == R.id.tv_rt) {
            skipVideo(false);
        } else if (id == R.id.btn_pl) {
            // Repeat this video 0 to 3 more times.
            repeatCount = (repeatCount + 1) % 4;
            // A fourth press wraps the count from 3 back to 0 before the icon is refreshed with
            // the new value.
            new MultiRoleHandler(this, 12).updateStatusIcon(repeatCount);
        }
    }

    /** Next at the end of the video repeats it while repeats are left, else closes; previous restarts it. */
    public void skipVideo(boolean next) {
        if (!next) {
            // Previous only seeks, leaving playWhenReady as it was, so a paused video stays paused
            // at 0.
            player.seekTo(0);
            return;
        }
        // Each next at a positive count spends one repeat. With repeatCount 2, two nexts restart
        // the video and the third closes the activity.
        if (repeatCount > 0) {
            repeatCount--;
            player.seekTo(0);
            player.setPlayWhenReady(true);
            return;
        }
        finish();
    }

    public void resetControlIcons() {
        // Clearing first means repeated calls always leave exactly four icons, of which only the
        // first is flagged true.
        list.clear();
        list.add(new VideoControlIconModel(ContextCompat.getDrawable(this, R.drawable.ic_ctr), true));
        list.add(new VideoControlIconModel(ContextCompat.getDrawable(this, R.drawable.ic_ptrt), false));
        list.add(new VideoControlIconModel(ContextCompat.getDrawable(this, R.drawable.ic_prs), false));
        list.add(new VideoControlIconModel(ContextCompat.getDrawable(this, R.drawable.ic_brightst), false));
        controlAdapter.notifyDataSetChanged();
    }

    public void startTimer() {
        // The end time is based on the wall clock. It is saved to TimerPrefs with the length and
        // running flag, and any earlier countdown is cancelled first so only one runs.
        timerEndTime = System.currentTimeMillis() + remainingMillis;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new PlayerCountDownTimer(this, remainingMillis, 0).start();
        timerRunning = true;
        timerPrefs.edit().putLong("timerMilliseconds", remainingMillis).putBoolean("timerRunning", true)
                .putLong("endTime", timerEndTime).apply();
    }

    public void updateTimerText(long millis) {
        if (timerRunning) {
            layoutTimer.setVisibility(View.VISIBLE);
            // Shows only minutes and seconds, with minutes taken mod 60, so 3725000 ms displays
            // "02:05".
            timerText.setText(String.format("%02d:%02d", (int) ((millis / (1000 * 60)) % 60), (int) (millis / 1000) % 60));
        } else {
            layoutTimer.setVisibility(View.GONE);
        }
        // The icon row is refreshed on every call, whether or not the timer is running.
        controlAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        // In PiP the controller is hidden and the receiver is registered. On API 33 and up
        // registerReceiver needs an explicit export flag, and this receiver is registered
        // exported.
        if (isInPictureInPictureMode) {
            playerView.hideController();
            pipActionReceiver = new c_2(this, 4);
            if (Build.VERSION.SDK_INT >= 33) {
                registerReceiver(pipActionReceiver, new IntentFilter(mediaControlAction), RECEIVER_EXPORTED);
            } else {
                registerReceiver(pipActionReceiver, new IntentFilter(mediaControlAction));
            }
            return;
        }
        // On leaving PiP the receiver is unregistered and nulled, so onDestroy does not unregister
        // it a second time.
        if (pipActionReceiver != null) {
            unregisterReceiver(pipActionReceiver);
            pipActionReceiver = null;
        }
        // Back at full size, the controller reappears only when playback is not running.
        if (!player.isPlaying()) {
            playerView.showController();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // In PiP playback continues through onPause; otherwise it is paused while the activity
        // leaves the foreground.
        if (!isInPictureInPictureMode()) {
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posts still pending on both handlers are dropped so none of them run after the player is
        // released.
        handler.removeCallbacksAndMessages(null);
        progressHandler.removeCallbacksAndMessages(null);
        if (pipActionReceiver != null) {
            unregisterReceiver(pipActionReceiver);
            pipActionReceiver = null;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Released last, after the callbacks, receiver and countdown have been stopped.
        player.release();
    }
}
