/*
 * execute runs its steps in order on the activity's player: set the media item, prepare, seek to
 * the resume time, apply the track switches and start playback. It then writes the name
 * preference, the history row and the played mark. resumePosition reads the activity's resume
 * database, and applyTrackChoices reads the audio and subtitle helpers' preferences.
 */
package listeners;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import java.io.File;

import app.db.PlayedVideoDbHelper;
import app.db.VideoHistoryDbHelper;
import prefs.PreferenceStore;
import pvm.hd.video.player.activity.VideoPlayerActivity;
import pvm.hd.video.player.model.video.VideoList;
import pvm.hd.video.player.util.AppUtils;

/**
 * Loads one video into the player and plays it: from the position saved when it was last left, with the
 * audio and subtitle choices of this session; records it as the last played, in the history and as seen.
 */
public final class LoadVideoTask {
    public final VideoPlayerActivity activity;
    public final Context context;
    public final VideoList video;

    public LoadVideoTask(VideoPlayerActivity activity, Context context, VideoList video) {
        this.activity = activity;
        this.context = context;
        this.video = video;
    }

    public void execute() {
        ExoPlayer player = activity.player;
        activity.playerView.setPlayer(player);
        String path = video.getPath();
        Uri uri = path.startsWith("content://") || path.startsWith("file:") ? Uri.parse(path) : Uri.fromFile(new File(path));
        player.setMediaItem(MediaItem.fromUri(uri));
        // the seek bar leaves the last video's place, which a shorter video's length would cut to its end
        activity.seekBar.setProgress(0);
        player.prepare();
        long resume = resumePosition(path);
        // A stored time of 0, or no row at all, leaves playback at the start.
        if (resume > 0) {
            player.seekTo(resume);
        }
        applyTrackChoices();
        player.setPlayWhenReady(true);

        PreferenceStore.editor.putString("video_name", video.getDisplayName());
        PreferenceStore.editor.apply();
        addToHistory();
        new PlayedVideoDbHelper(context).markPlayed(1, video.getId());
    }

    private long resumePosition(String path) {
        if (!AppUtils.localeTag.equals("")) {
            return 0;
        }
        // Only the first row is read, so a path with several rows resumes from whichever row the
        // database returns first.
        Cursor cursor = activity.resumeDbHelper.getReadableDatabase().rawQuery(
                "SELECT video_time FROM VideoResumeTable WHERE video_path = ?", new String[]{path});
        long time = cursor.moveToFirst() ? cursor.getLong(0) : 0;
        cursor.close();
        return time;
    }

    private void applyTrackChoices() {
        SharedPreferences audio = activity.audioHelper.prefs;
        SharedPreferences subtitles = activity.subtitleHelper.prefs;
        DefaultTrackSelector selector = activity.trackSelector;
        // A track type is disabled when its stored flag is false. A missing key defaults to true,
        // which keeps that track type enabled.
        selector.setParameters(selector.buildUponParameters()
                .setTrackTypeDisabled(C.TRACK_TYPE_AUDIO, !audio.getBoolean("is_off_audio", true))
                .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, !subtitles.getBoolean("off_subtitle", true)));
    }

    private void addToHistory() {
        VideoHistoryDbHelper history = new VideoHistoryDbHelper(context);
        // The entry for this path is removed before the insert, so a replayed video gets one fresh
        // row instead of a second one.
        history.deleteByPath(video.getPath());
        ContentValues values = new ContentValues();
        values.put("video_id", video.getId());
        values.put("video_path", video.getPath());
        values.put("video_name", video.getDisplayName());
        // Size and duration are stored as text, so a size of 1048576 is written as "1048576".
        values.put("video_size", String.valueOf(video.getSize()));
        values.put("video_duration", String.valueOf(video.getDuration()));
        SQLiteDatabase db = history.getWritableDatabase();
        db.insert("VideoHistoryTable", null, values);
    }
}
