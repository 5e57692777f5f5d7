/*
 * Filters a search list as the user types, one watcher class serving five screens picked by mode.
 * onTextChanged casts the target to that mode's screen type, filters the screen's stored list with
 * AppUtils.filterMusic or filterVideos using the whole current text, and hands the result to the
 * screen's adapter when one exists. Each keystroke filters the stored list again, not the result
 * shown last. The other TextWatcher callbacks and the private helpers have empty bodies.
 */
package app.music.ui;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import app.adapter.media.MusicListAdapter;
import app.adapter.media.MusicListAdapter2;
import app.music.dialog.MusicDetailDialog;
import app.music.dialog.SongSearchDialog;
import app.music.search.SearchPanelFragment;
import app.search.adapter.VideoListAdapter;
import pvm.hd.video.player.dialog.video.DialogFragmentVideoPlaylist;
import pvm.hd.video.player.util.AppUtils;

public final class SearchTextWatcher implements TextWatcher {

    public final Fragment target;
    /**
     * 0 is SearchFragment, 1 SearchPanelFragment, 2 SongSearchDialog, 3 MusicDetailDialog, and any
     * other value DialogFragmentVideoPlaylist; a target of another type throws ClassCastException
     * on the first keystroke.
     */
    public final int mode;

    public SearchTextWatcher(Fragment target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (this.mode) {
            case 0:
                SearchFragment fragment = (SearchFragment) this.target;
                List songs = fragment.songs;
                ArrayList filteredList = AppUtils.filterMusic(s.toString(), songs);

                MusicListAdapter2 searchAdapter = fragment.adapter;
                // A null adapter, for example before the view is built, means the filtered list is
                // dropped.
                if (searchAdapter != null) {
                    searchAdapter.updateList(filteredList);
                }
                break;

            case 1:
                SearchPanelFragment panelFragment = (SearchPanelFragment) this.target;
                // Video screens filter with filterVideos and push results through setVideos
                // instead of updateList.
                ArrayList videos = panelFragment.videos;
                ArrayList filteredListVideo = AppUtils.filterVideos(s.toString(), videos);

                VideoListAdapter videoListAdapter = panelFragment.adapter;
                if (videoListAdapter != null) {
                    videoListAdapter.setVideos(filteredListVideo);
                }
                break;

            case 2:
                SongSearchDialog dialog = (SongSearchDialog) this.target;
                List dialogSongs = dialog.songs;
                ArrayList filteredList1 = AppUtils.filterMusic(s.toString(), dialogSongs);

                MusicListAdapter musicListAdapter1 = dialog.adapter;
                if (musicListAdapter1 != null) {
                    musicListAdapter1.updateList(filteredList1);
                }
                break;

            case 3:
                MusicDetailDialog dialog1 = (MusicDetailDialog) this.target;
                ArrayList items = dialog1.items;
                ArrayList filteredList2 = AppUtils.filterMusic(s.toString(), items);

                MusicListAdapter musicListAdapter = dialog1.adapter;
                if (musicListAdapter != null) {
                    musicListAdapter.updateList(filteredList2);
                }
                break;

            // Catches every mode above 3 and any negative mode.
            default:
                DialogFragmentVideoPlaylist fragment1 = (DialogFragmentVideoPlaylist) this.target;
                ArrayList videoItems = fragment1.items;
                ArrayList filteredList3 = AppUtils.filterVideos(s.toString(), videoItems);

                VideoListAdapter adapter = fragment1.adapter;
                if (adapter != null) {
                    adapter.setVideos(filteredList3);
                }
                break;
        }
    }

    private final void handleSequenceCount(int start, int before, int count, CharSequence sequence) {
    }

    private final void handleEditableChange(Editable editable) {
    }

    private final void handleEditableDone(Editable editable) {
    }

    private final void handleEditableAfter(Editable editable) {
    }

    private final void handleSequenceAfter(int start, int before, int count, CharSequence sequence) {
    }

    private final void handleSequenceRange(int start, int before, int count, CharSequence sequence) {
    }

    private final void handleSequenceChange(int start, int before, int count, CharSequence sequence) {
    }

    private final void handleEditableClear(Editable editable) {
    }

    private final void handleSequenceBefore(int start, int before, int count, CharSequence sequence) {
    }

    private final void handleEditableBefore(Editable editable) {
    }

    /**
     * Only onTextChanged reacts to input; this hook and beforeTextChanged do nothing.
     */
    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
}
