/*
 * Handles taps on the player's control icon row for either player: kind 0 is the direct player,
 * any other kind the list player. Each tap first marks only the tapped icon selected and refreshes
 * the adapter, then branches on position. It may enter picture-in-picture at a ratio clamped to
 * the allowed range, flip orientation, or open the track, speed or sleep-timer dialog. The timer
 * icon opens the timer dialog when no timer runs. When one runs, it shows the settings dialog in
 * the list player and cancels the timer in the direct player.
 */
package clicks;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PictureInPictureParams;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.util.Rational;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.ArrayList;

import adapters.TrackAdapter;
import app.ads.ActionClickListener;
import app.listeners.AudioSubtitleToggleListener;
import app.media.TaskHolder;
import app.search.adapter.ItemClickListener;
import compat.PipActions;
import pvm.hd.video.player.R;
import pvm.hd.video.player.activity.DirectPlayerActivity;
import pvm.hd.video.player.activity.VideoPlayerActivity;
import pvm.hd.video.player.gradient.GradientSeekBar;
import pvm.hd.video.player.model.video.VideoControlIconModel;

/**
 * The player's control icons, in the order the activity lists them: picture-in-picture, rotate, audio and
 * subtitle tracks, playback speed, sleep timer (kind 0: the direct player's row, without tracks). The tapped
 * icon is shown selected.
 */
public final class ControlIconClickListener implements ItemClickListener {
    /**
     * Indexed by the item tapped in the speed dialog, so each speed label list must be in this
     * order and have at most five entries.
     */
    private static final float[] SPEEDS = {0.25f, 0.5f, 0.75f, 2.0f, 3.0f};

    public final Object owner;
    public final int kind;

    public ControlIconClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onItemClick(int position) {
        if (kind == 0) {
            onDirectItemClick((DirectPlayerActivity) owner, position);
            return;
        }
        VideoPlayerActivity activity = (VideoPlayerActivity) owner;
        select(activity.list, position);
        activity.controlsAdapter.notifyDataSetChanged();
        // Marks the controls as showing for the list player.
        activity.controlsShowing = true;
        switch (position) {
            case 0:
                PipActions.enterPipVideoPlayer(activity, pipParams(activity.pipParamsBuilder, activity.player,
                        activity.aspectWideRational, activity.aspectNarrowRational));
                return;
            case 1:
                rotate(activity);
                return;
            case 2:
                showTracks(activity);
                return;
            case 3:
                showSpeeds(activity, activity.speedOptions, activity.player);
                return;
            default:
                // Any position from 4 up is the timer icon.
                if (activity.timerRunning) {
                    activity.showSettingsDialog();
                } else {
                    showTimer(activity, activity, 2);
                }
        }
    }

    /** The direct player has no track list: its icons are picture-in-picture, rotate, speed, sleep timer. */
    private static void onDirectItemClick(DirectPlayerActivity activity, int position) {
        // The direct player's positions are shifted against the list player's: 2 is speed here,
        // not tracks.
        select(activity.list, position);
        activity.controlAdapter.notifyDataSetChanged();
        switch (position) {
            case 0:
                PipActions.enterPipDirectPlayer(activity, pipParams(activity.pipParamsBuilder, activity.player,
                        new Rational(239, 100), new Rational(100, 239)));
                return;
            case 1:
                rotate(activity);
                return;
            case 2:
                String[] speeds = {activity.getString(R.string._0_25x), activity.getString(R.string._0_5x),
                        activity.getString(R.string._0_75x), activity.getString(R.string._2_0x), activity.getString(R.string._3_0x)};
                showSpeeds(activity, speeds, activity.player);
                return;
            default:
                if (activity.timerRunning) {
                    // Stops the countdown, zeroes the remaining time, clears the saved timer state
                    // and resets the icons and the timer text.
                    activity.countDownTimer.cancel();
                    activity.timerRunning = false;
                    activity.remainingMillis = 0;
                    activity.timerPrefs.edit().clear().apply();
                    activity.resetControlIcons();
                    activity.updateTimerText(0);
                } else {
                    showTimer(activity, activity, 1);
                }
        }
    }

    /**
     * Exactly one icon ends up selected; a position outside the list leaves none selected.
     */
    private static void select(ArrayList<VideoControlIconModel> list, int position) {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).selected = i == position;
        }
    }

    private static void rotate(Activity activity) {
        // Flips between portrait and landscape based on the current orientation; any non-landscape
        // state goes to landscape.
        activity.setRequestedOrientation(
                activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                        ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    private static void showSpeeds(Activity activity, String[] speeds, ExoPlayer player) {
        // Picking an item sets the player's speed from SPEEDS at the same index.
        new AlertDialog.Builder(activity)
                .setItems(speeds, (dialog, which) -> player.setPlaybackParameters(new PlaybackParameters(SPEEDS[which])))
                .show();
    }

    /** The video's shape, kept within the widest and narrowest ratios picture-in-picture allows. */
    private static PictureInPictureParams pipParams(PictureInPictureParams.Builder builder, ExoPlayer player,
                                                    Rational widest, Rational narrowest) {
        VideoSize size = player.getVideoSize();
        // Before the video size is known (zero width or height), the widest ratio is used. For
        // example, 1920x1080 gives about 1.78 and stays within 239/100 and 100/239. A 3000x1000
        // video gives 3 and is clamped to 239/100.
        Rational ratio = size.width > 0 && size.height > 0 ? new Rational(size.width, size.height) : widest;
        if (ratio.compareTo(widest) > 0) {
            ratio = widest;
        } else if (ratio.compareTo(narrowest) < 0) {
            ratio = narrowest;
        }
        PipActions.setAspectRatio(builder, ratio);
        return builder.build();
    }

    private static ArrayList<String> languages(VideoPlayerActivity activity, int type) {
        // Takes the language of the first format in each group of the given track type, in group
        // order. That order is what the list positions refer to, and a language may be null.
        ArrayList<String> result = new ArrayList<>();
        for (Tracks.Group group : activity.player.getCurrentTracks().getGroups()) {
            if (group.getType() == type) {
                Format format = group.getTrackFormat(0);
                result.add(format.language);
            }
        }
        return result;
    }

    private static void showTracks(VideoPlayerActivity activity) {
        Dialog dialog = new Dialog(activity);
        // Window features must be requested before setContentView, so the no-title request comes
        // first.
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.dialog_tracks);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        SharedPreferences audioPrefs = activity.audioHelper.prefs;
        SharedPreferences subtitlePrefs = activity.subtitleHelper.prefs;

        ArrayList<String> audio = languages(activity, C.TRACK_TYPE_AUDIO);
        CompoundButton audioSwitch = dialog.findViewById(R.id.audio_switch);
        // The switches start from saved preferences, true when nothing is stored.
        audioSwitch.setChecked(audioPrefs.getBoolean("is_off_audio", true));
        audioSwitch.setOnCheckedChangeListener(new AudioSubtitleToggleListener(activity, audioPrefs.edit(), 0));
        RecyclerView audioList = dialog.findViewById(R.id.audio_list);
        audioList.setLayoutManager(new LinearLayoutManager(activity));
        audioList.setAdapter(new TrackAdapter(activity, audio,
                new TaskHolder(audio, audioPrefs.edit(), dialog, activity)));

        ArrayList<String> subtitles = languages(activity, C.TRACK_TYPE_TEXT);
        CompoundButton subtitleSwitch = dialog.findViewById(R.id.subtitle_switch);
        subtitleSwitch.setChecked(subtitlePrefs.getBoolean("off_subtitle", true));
        RecyclerView subtitleList = dialog.findViewById(R.id.subtitle_list);
        subtitleList.setLayoutManager(new LinearLayoutManager(activity));
        // Tapping a subtitle enables text tracks and sets that language as preferred, then closes
        // the dialog. The adapter is kept on the activity.
        activity.trackAdapter = new TrackAdapter(activity, subtitles, position -> {
            activity.trackSelector.setParameters(activity.trackSelector.buildUponParameters()
                    .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false)
                    .setPreferredTextLanguage(subtitles.get(position)));
            dialog.dismiss();
        });
        subtitleList.setAdapter(activity.trackAdapter);
        subtitleSwitch.setOnCheckedChangeListener(new AudioSubtitleToggleListener(activity, subtitlePrefs.edit(), 1));
        // The dialog is shown only while the activity is not finishing.
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    /** The sleep-timer dialog: its OK button starts the timer for the chosen minutes (action 1 direct, 2 list player). */
    private static void showTimer(Activity activity, Object player, int action) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.dialog_sleep_timer);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        GradientSeekBar minutes = dialog.findViewById(R.id.timer_minutes);
        // The OK button's listener gets the player owner, the minutes seek bar, the dialog and the
        // action number, which tells it which player it serves.
        dialog.findViewById(R.id.timer_ok).setOnClickListener(new ActionClickListener(player, minutes, (Object) dialog, action));
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }
}
