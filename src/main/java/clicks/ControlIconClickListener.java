package clicks;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.util.Rational;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.C;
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
import pvm.hd.video.player.activity.VideoPlayerActivity;
import pvm.hd.video.player.gradient.GradientSeekBar;
import pvm.hd.video.player.model.video.VideoControlIconModel;

/**
 * The player's control icons, in the order the activity lists them: picture-in-picture, rotate, audio and
 * subtitle tracks, playback speed, sleep timer. The tapped icon is shown selected.
 */
public final class ControlIconClickListener implements ItemClickListener {
    private static final float[] SPEEDS = {0.25f, 0.5f, 0.75f, 2.0f, 3.0f};

    public final Object owner;
    public final int kind;

    public ControlIconClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onItemClick(int position) {
        VideoPlayerActivity activity = (VideoPlayerActivity) owner;
        for (int i = 0; i < activity.list.size(); i++) {
            VideoControlIconModel item = activity.list.get(i);
            item.selected = i == position;
        }
        activity.controlsAdapter.notifyDataSetChanged();
        activity.controlsShowing = true;
        switch (position) {
            case 0:
                enterPip(activity);
                return;
            case 1:
                activity.setRequestedOrientation(
                        activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                                ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                                : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                return;
            case 2:
                showTracks(activity);
                return;
            case 3:
                new AlertDialog.Builder(activity)
                        .setItems(activity.speedOptions, (dialog, which) ->
                                activity.player.setPlaybackParameters(new PlaybackParameters(SPEEDS[which])))
                        .show();
                return;
            default:
                if (activity.timerRunning) {
                    activity.showSettingsDialog();
                } else {
                    showTimer(activity);
                }
        }
    }

    private static void enterPip(VideoPlayerActivity activity) {
        VideoSize size = activity.player.getVideoSize();
        Rational ratio = size.width > 0 && size.height > 0 ? new Rational(size.width, size.height) : activity.aspectWideRational;
        if (ratio.compareTo(activity.aspectWideRational) > 0) {
            ratio = activity.aspectWideRational;
        } else if (ratio.compareTo(activity.aspectNarrowRational) < 0) {
            ratio = activity.aspectNarrowRational;
        }
        PipActions.setAspectRatio(activity.pipParamsBuilder, ratio);
        PipActions.enterPipVideoPlayer(activity, activity.pipParamsBuilder.build());
    }

    private static ArrayList<String> languages(VideoPlayerActivity activity, int type) {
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
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.dialog_tracks);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        SharedPreferences audioPrefs = activity.audioHelper.prefs;
        SharedPreferences subtitlePrefs = activity.subtitleHelper.prefs;

        ArrayList<String> audio = languages(activity, C.TRACK_TYPE_AUDIO);
        CompoundButton audioSwitch = dialog.findViewById(R.id.audio_switch);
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
        activity.trackAdapter = new TrackAdapter(activity, subtitles, position -> {
            activity.trackSelector.setParameters(activity.trackSelector.buildUponParameters()
                    .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false)
                    .setPreferredTextLanguage(subtitles.get(position)));
            dialog.dismiss();
        });
        subtitleList.setAdapter(activity.trackAdapter);
        subtitleSwitch.setOnCheckedChangeListener(new AudioSubtitleToggleListener(activity, subtitlePrefs.edit(), 1));
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    private static void showTimer(VideoPlayerActivity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.dialog_sleep_timer);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        GradientSeekBar minutes = dialog.findViewById(R.id.timer_minutes);
        dialog.findViewById(R.id.timer_ok).setOnClickListener(new ActionClickListener(activity, minutes, (Object) dialog, 2));
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }
}
