/*
 * Runs the action a user confirmed in a list screen's dialog, with owner, item or extra and
 * position cast to whatever the kind needs. Each kind first changes storage (database, files,
 * MediaStore, preferences) and then the adapter of the screen that asked. Moving into and out of
 * the private folder share freeTarget and copy, and both use an ORIGIN preference entry keyed by
 * the private file's name: kind 4 writes it and kind 11 reads and then removes it.
 */
package callbacks;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import app.music.search.NativeAdFragment;
import app.music.search.VideoHistoryFragment;
import app.music.ui.MusicFragment;
import app.music.presenter.FolderListLoader;
import app.music.ui.PlaylistFragment;
import app.viewmodel.PlaylistViewModel;
import cache.ConnectionHolder;
import callback.ChoiceCallback;
import pvm.hd.video.player.activity.PrivateVideoActivity;
import pvm.hd.video.player.data.database.MyDatabase;
import pvm.hd.video.player.fragment.video.VideoListFragment;
import pvm.hd.video.player.model.music.MusicHistory;
import pvm.hd.video.player.model.music.MusicPlaylist;
import pvm.hd.video.player.model.video.VideoList;
import pvm.hd.video.player.model.video.VideoPlaylist;
import pvm.hd.video.player.util.AppUtils;

/**
 * Confirmed actions of the list screens; the kind picks the role. 1: remove a song from the music history; 2: delete
 * a music playlist; 3: remove a video from the video history; 4: move a video into the private folder; 5 / 6: the rename
 * of a music / video playlist finished (onRenamed); 11: move a private video back out, into the folder it came from.
 */
public final class ConfirmListener implements ChoiceCallback {
    /** Preference key prefix: the folder a private video came from, by its file name. */
    static final String ORIGIN = "private_video_origin_";

    public final Object owner;
    public final Object item;
    public final Object extra;
    public final int position;
    public final int kind;

    /**
     * For the kinds that act on an item (1, 3, 4, 11); extra stays null.
     */
    public ConfirmListener(Object owner, Object item, int position, int kind) {
        this.owner = owner;
        this.item = item;
        this.extra = null;
        this.position = position;
        this.kind = kind;
    }

    /**
     * For the kinds that carry an extra value (2: the playlist; 5 and 6: the new name); item stays
     * null.
     */
    public ConfirmListener(Object owner, int position, Object extra, int kind) {
        this.owner = owner;
        this.item = null;
        this.extra = extra;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onConfirm() {
        switch (kind) {
            case 1: {
                MusicFragment fragment = (MusicFragment) owner;
                MusicHistory history = (MusicHistory) item;
                // The history row is deleted from the database first. Then the entry leaves the
                // adapter's data list, and its id leaves videoList, before one full refresh.
                MyDatabase.getInstance(fragment.context).getHistoryDao().deleteById(history.getId());
                ((java.util.List) fragment.adapter.data).remove(history);
                fragment.adapter.videoList.remove(Long.valueOf(history.getId()));
                fragment.adapter.notifyDataSetChanged();
                break;
            }
            case 2: {
                PlaylistFragment fragment = (PlaylistFragment) owner;
                MusicPlaylist playlist = (MusicPlaylist) extra;
                MyDatabase.getInstance(fragment.context).getPlaylistDao().delete(playlist);
                // The playlist is removed from the adapter data by object, and position is used
                // only to animate that row out, so it must match the playlist's row.
                fragment.playlistAdapter.getData().remove(playlist);
                fragment.playlistAdapter.notifyItemRemoved(position);
                break;
            }
            case 3: {
                VideoHistoryFragment fragment = (VideoHistoryFragment) owner;
                ArrayList videos = (ArrayList) item;
                // Here item is the screen's whole list and position picks the video. Its history
                // row is deleted by file path.
                VideoList video = (VideoList) videos.get(position);
                fragment.historyDatabase.deleteByPath(video.getPath());
                videos.remove(position);
                fragment.adapter.notifyItemRemoved(position);
                // Rows after the removed one shift up a place, so they are rebound to pick up
                // their new positions; showHistoryState then gets the shorter list.
                fragment.adapter.notifyItemRangeChanged(position, fragment.adapter.getItemCount());
                fragment.showHistoryState(videos);
                break;
            }
            case 4: {
                // The row menu of a folder's video list (a dialog) has no list fragment: the screen it is on serves.
                VideoListFragment fragment = (VideoListFragment) owner;
                // With no fragment, the current activity is used as the context, and no adapter is
                // updated.
                Context context = fragment != null ? fragment.context : pvm.hd.video.player.AppClass.currentActivity;
                VideoList video = (VideoList) item;
                // privateVideoDir must be set before freeTarget uses it; an AppUtils instance is
                // created while it is still null.
                if (AppUtils.privateVideoDir == null) {
                    new AppUtils();
                }
                File source = new File(video.getPath());
                File target = freeTarget(AppUtils.privateVideoDir, source.getName());
                try {
                    // Copy first, and only then delete the MediaStore entry and the source file,
                    // so the video still exists if the copy fails. The origin key uses the
                    // target's name, which may carry an "n_" prefix, because that is the name kind
                    // 11 looks it up by.
                    copy(new FileInputStream(source), target);
                    // the folder it came from, for its way back out
                    PreferenceManager.getDefaultSharedPreferences(context).edit()
                            .putString(ORIGIN + target.getName(), source.getParent()).apply();
                    context.getContentResolver().delete(Uri.parse(video.getUri()), null, null);
                    source.delete();
                    if (fragment != null) {
                        fragment.adapter.removeItem(position);
                    }
                    ConnectionHolder.getInstance().deleteVideo(video.getId());
                } catch (IOException | SecurityException e) {
                    // A copy that failed part-way is removed; the original file is still in place.
                    // A SecurityException from the MediaStore delete ends up here too.
                    target.delete();
                    Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 11: {
                PrivateVideoActivity activity = (PrivateVideoActivity) owner;
                VideoList video = (VideoList) item;
                File source = PrivateVideoActivity.fileOf(video);
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
                String origin = preferences.getString(ORIGIN + source.getName(), null);
                // Without a saved origin, the video goes to the public Movies folder.
                File folder = origin != null ? new File(origin)
                        : Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
                folder.mkdirs();
                File target = freeTarget(folder, source.getName());
                try {
                    // The new file is added to MediaStore with its path and display name, so media
                    // queries can find it again. The origin entry is removed only after a
                    // successful move.
                    copy(new FileInputStream(source), target);
                    source.delete();
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Video.Media.DATA, target.getAbsolutePath());
                    values.put(MediaStore.Video.Media.DISPLAY_NAME, target.getName());
                    activity.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                    preferences.edit().remove(ORIGIN + source.getName()).apply();
                    activity.adapter.videoList.remove(video);
                    activity.adapter.notifyDataSetChanged();
                    boolean empty = activity.adapter.videoList.isEmpty();
                    activity.emptyView.setVisibility(empty ? android.view.View.VISIBLE : android.view.View.GONE);
                    activity.listView.setVisibility(empty ? android.view.View.GONE : android.view.View.VISIBLE);
                } catch (IOException | RuntimeException e) {
                    // While the private source still exists, the target is a partial or extra copy
                    // and is deleted. Once the source is gone, the target is the only copy and is
                    // kept.
                    if (source.exists()) {
                        target.delete();
                    }
                    Toast.makeText(activity.context, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                break;
            }
            default:
                break;
        }
    }

    /** Kind 5 / 6: the music / video playlist rename finished; true when the new name was free. */
    public void onRenamed(boolean renamed) {
        // Kind 5: the owner's view may be null when no playlist screen is attached; then nothing
        // is shown.
        if (kind == 5) {
            PlaylistFragment playlistFragment = (PlaylistFragment) ((FolderListLoader) owner).view;
            if (playlistFragment != null) {
                playlistFragment.onPlaylistRenamed(position, (String) extra, renamed);
            }
            return;
        }
        PlaylistViewModel viewModel = (PlaylistViewModel) owner;
        NativeAdFragment fragment = viewModel.fragment;
        // Kind 6: a successful rename updates the row's name in place; a failed one shows a
        // message resource.
        if (renamed) {
            VideoPlaylist playlist = (VideoPlaylist) fragment.adapter.getItem(position);
            if (playlist != null) {
                playlist.setPlaylistName((String) extra);
                fragment.adapter.notifyItemChanged(position);
            }
        } else {
            Toast.makeText(fragment.context, 2131886636, Toast.LENGTH_SHORT).show();
        }
    }

    /** The file of this name in the folder, or, where one stands, the first free "n_name" beside it. */
    private static File freeTarget(File folder, String name) {
        // If "clip.mp4" and "1_clip.mp4" both exist, the loop returns "2_clip.mp4". The counter
        // always prefixes the original name, so prefixes never stack.
        File target = new File(folder, name);
        for (int i = 1; target.exists(); i++) {
            target = new File(folder, i + "_" + name);
        }
        return target;
    }

    private static void copy(InputStream in, File target) throws IOException {
        // Both streams, including the one passed in, are closed even if reading or writing throws.
        try (InputStream input = in; OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = input.read(buffer)) != -1) {
                // Only read bytes are written, because the last chunk is usually shorter than the
                // buffer.
                out.write(buffer, 0, read);
            }
        }
    }
}
