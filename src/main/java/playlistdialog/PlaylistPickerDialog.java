/*
 * The constructor builds the dialog from the given list but does not show it; the caller shows the
 * dialog field. A tap maps the row's position back to the same index in playlists, adds the item
 * through add and closes the dialog. The database write runs on TaskRunner after the in-memory id
 * list has already changed.
 */
package playlistdialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import callbacks.RefreshCallback;
import executor.TaskRunner;
import pvm.hd.video.player.R;
import pvm.hd.video.player.data.database.MyDatabase;
import pvm.hd.video.player.model.music.MusicPlaylist;
import pvm.hd.video.player.model.video.VideoPlaylist;
import pvm.hd.video.player.util.ThemeHelper;

/**
 * Lists the saved playlists (music or video); the one picked gets the song or video added once, then the callback,
 * if any, refreshes its screen.
 */
public final class PlaylistPickerDialog {
    public final Context context;
    public final long itemId;
    public final List playlists;
    public final RefreshCallback callback;
    public final Object dialog;

    public PlaylistPickerDialog(Context context, long itemId, ArrayList playlists, RefreshCallback callback) {
        this.context = context;
        this.itemId = itemId;
        this.playlists = playlists;
        this.callback = callback;
        Dialog picker = new Dialog(context);
        picker.requestWindowFeature(Window.FEATURE_NO_TITLE);
        picker.setContentView(R.layout.dialog_playlist_picker);
        ThemeHelper theme = new ThemeHelper(context);
        theme.setSurfaceBackground(picker.findViewById(R.id.picker_root));
        theme.setTextColorNormal((TextView) picker.findViewById(R.id.picker_title));
        List<String> names = new ArrayList<>();
        for (Object playlist : playlists) {
            // Each element must be a MusicPlaylist or a VideoPlaylist; anything else fails the
            // VideoPlaylist cast.
            names.add(playlist instanceof MusicPlaylist ? ((MusicPlaylist) playlist).getPlaylistName() : ((VideoPlaylist) playlist).getPlaylistName());
        }
        ListView list = picker.findViewById(R.id.picker_list);
        // The names follow the order of playlists, so a row's position is also that playlist's
        // index.
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            add(playlists.get(position));
            picker.dismiss();
        });
        this.dialog = picker;
    }

    private void add(Object playlist) {
        // The background write gets the application context, so it does not hold the dialog's
        // context.
        Context appContext = context.getApplicationContext();
        if (playlist instanceof MusicPlaylist) {
            MusicPlaylist music = (MusicPlaylist) playlist;
            // itemId is boxed to a Long for contains, so it compares with the Long ids in the
            // list. An id that is already present causes no write.
            if (!music.getMusicIdList().contains(itemId)) {
                music.getMusicIdList().add(itemId);
                TaskRunner.execute(() -> MyDatabase.getInstance(appContext).musicPlaylistDao().update(music));
            }
        } else {
            VideoPlaylist video = (VideoPlaylist) playlist;
            if (!video.getVideoIdList().contains(itemId)) {
                video.getVideoIdList().add(itemId);
                TaskRunner.execute(() -> MyDatabase.getInstance(appContext).videoPlaylistDao().update(video));
            }
        }
        // The toast and the refresh run even when the item was already in the playlist and nothing
        // changed.
        Toast.makeText(context, R.string.added_to_playlist, Toast.LENGTH_SHORT).show();
        if (callback != null) {
            callback.refresh();
        }
    }
}
