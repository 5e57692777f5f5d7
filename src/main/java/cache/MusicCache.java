package cache;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.LongSparseArray;
import android.view.View;
import android.widget.RadioGroup;

import java.util.HashSet;

import pvm.hd.video.player.R;
import pvm.hd.video.player.model.music.MusicList;
import source.PlaylistStore;
import source.VideoSource;
import sorting.SortListener;

/**
 * The device's songs, filled by the song scan (MusicTask kind 2) and read by id everywhere else
 * (player, history, playlists, favourites); also shows the songs' sort dialog.
 */
public class MusicCache {

    public static final String MUSIC_SORT_TYPE = "MUSIC_SORT_TYPE";
    public static final String MUSIC_SORT_ASCENDING = "MUSIC_SORT_ASCENDING";

    private static MusicCache instance;

    public final int kind;
    public final Object owner;
    /** Songs by id (a LongSparseArray of MusicList). */
    public Object musicById = new LongSparseArray<MusicList>();
    /** All songs (a HashSet of MusicList). */
    public Object shared = new HashSet<MusicList>();
    /** The work processor that starts work for this holder (app.runner2.MultiTask case 10). */
    public Object runner;

    public MusicCache(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
        if (kind == 26) {
            // the video repository: where videos are read from and where video playlists are kept
            musicById = new VideoSource((Context) owner);
            shared = new PlaylistStore((Context) owner);
        }
    }

    public static synchronized MusicCache getInstance() {
        if (instance == null) {
            instance = new MusicCache(null, 0);
        }
        return instance;
    }

    @SuppressWarnings("unchecked")
    public MusicList getMusic(Long id) {
        return id == null ? null : ((LongSparseArray<MusicList>) musicById).get(id);
    }

    @SuppressWarnings("unchecked")
    public void remove(long id) {
        MusicList song = ((LongSparseArray<MusicList>) musicById).get(id);
        ((LongSparseArray<MusicList>) musicById).remove(id);
        if (song != null) {
            ((HashSet<MusicList>) shared).remove(song);
        }
    }

    public void delete(long id) {
        remove(id);
    }

    /**
     * The songs' sort dialog: the current order from MUSIC_SORT_TYPE/MUSIC_SORT_ASCENDING is checked; OK saves
     * the choice and hands it to the listener.
     */
    public void load(Context context, SortListener listener) {
        showSort(context, listener, MUSIC_SORT_TYPE, MUSIC_SORT_ASCENDING);
    }

    /** The sort dialog over the order kept under the given preference keys. */
    private void showSort(Context context, SortListener listener, String typeKey, String ascendingKey) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_sort_music);
        RadioGroup types = dialog.findViewById(R.id.rg_sort_type);
        RadioGroup orders = dialog.findViewById(R.id.rg_sort_order);
        int[] typeIds = {R.id.rb_sort_name, R.id.rb_sort_duration, R.id.rb_sort_date, R.id.rb_sort_size};
        int current = prefs.getInt(typeKey, 0);
        types.check(typeIds[current >= 0 && current < typeIds.length ? current : 0]);
        orders.check(prefs.getBoolean(ascendingKey, false) ? R.id.rb_sort_ascending : R.id.rb_sort_descending);
        dialog.findViewById(R.id.btn_sort_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.btn_sort_ok).setOnClickListener((View v) -> {
            int type = 0;
            for (int i = 0; i < typeIds.length; i++) {
                if (typeIds[i] == types.getCheckedRadioButtonId()) {
                    type = i;
                }
            }
            boolean ascending = orders.getCheckedRadioButtonId() == R.id.rb_sort_ascending;
            prefs.edit().putInt(typeKey, type).putBoolean(ascendingKey, ascending).apply();
            listener.updateSelection(type, ascending);
            dialog.dismiss();
        });
        dialog.show();
    }

    /** The videos' sort dialog, as the video list screen opens it: the order is kept in VIDEO_SORT_TYPE/VIDEO_SORT_ASCENDING. */
    public void execute(Context context, SortListener listener) {
        showSort(context, listener, "VIDEO_SORT_TYPE", "VIDEO_SORT_ASCENDING");
    }

    /** The videos' sort dialog, as the video list dialog opens it. */
    public void loadVideos(Context context, SortListener listener) {
        execute(context, listener);
    }
}
