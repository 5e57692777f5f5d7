/*
 * One class serves two interfaces. As an RxJava SingleObserver it casts callback to the type its
 * kind expects and forwards the result. As a SortListener it re-sorts a dialog's adapter. The kind
 * must match the callback's real type or the cast throws ClassCastException; kinds a method does
 * not handle are ignored.
 */
package media;

import java.util.ArrayList;
import java.util.List;

import app.compat.MultiTypeHandler;
import app.dispatch2.ActivityResultCallback;
import app.dispatch2.MultiRoleHandler;
import app.media.ObjectAdapter;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import app.adapter.media.MusicListAdapter;
import app.music.dialog.MusicDetailDialog;
import app.search.adapter.VideoListAdapter;
import app.viewmodel.PlaylistViewModel;
import callbacks.ConfirmListener;
import app.dispatch3.MenuListener;
import presenter.VideoListPresenter;
import screen.VideoListScreen;
import pvm.hd.video.player.dialog.video.DialogFragmentVideoPlaylist;
import sorting.SortListener;

/**
 * The music loaders' result observer: hands the loaded list to the kind's callback on the main thread.
 * 4 songs, 6 history, 7 a playlist's songs, 10 all videos, 16 video playlists; with a true/false answer: 5 a video
 * playlist renamed, 17 a video playlist created. Lists: 12 artists, 13 playlists, 14 albums, 15 favourite songs. As the sort
 * dialog's listener it re-sorts a dialog's list: 8 the songs dialog, 9 the video list dialog.
 */
public final class PlaylistRefreshTask implements SingleObserver<Object>, SortListener {

    public final Object callback;
    public final int kind;

    public PlaylistRefreshTask(Object callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    /**
     * The Disposable is not kept, so nothing here can cancel the load.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(Object value) {
        // A result that is not a List leaves list null; kinds 5 and 17 read value as a Boolean
        // instead.
        List list = value instanceof List ? (List) value : null;
        switch (kind) {
            case 5:
                ((ConfirmListener) callback).onRenamed((Boolean) value);
                break;
            case 16:
                ((PlaylistViewModel) callback).fragment.showPlaylists(list);
                break;
            case 17:
                ((PlaylistViewModel) callback).fragment.onPlaylistCreated((Boolean) value);
                break;
            case 4:
            case 14:
                ((ActivityResultCallback) callback).onListLoaded(list);
                break;
            case 6:
                ((MultiRoleHandler) callback).updateList(list);
                break;
            case 7:
                ((ObjectAdapter) callback).notifyPlaylist(list);
                break;
            case 10: {
                Object view = ((VideoListPresenter) callback).view;
                // A presenter whose view is null is skipped, so a result that arrives after the
                // screen has gone is dropped.
                if (view != null) {
                    ((VideoListScreen) view).showVideos(list);
                }
                break;
            }
            case 12:
            case 13:
                ((MultiTypeHandler) callback).onPlaylistLoaded(list);
                break;
            case 15:
                ((MenuListener) callback).onListLoaded(list);
                break;
        }
    }

    @Override
    public void onError(Throwable e) {
        // For list kinds an error is shown as an empty list; for example, kind 10 still calls
        // showVideos with no items. The true/false kinds 5 and 17 get no callback on error.
        if (kind != 5 && kind != 17) {
            onSuccess(new ArrayList<>());
        }
    }

    @Override
    public void updateSelection(int sortType, boolean ascending) {
        switch (kind) {
            case 8: {
                MusicDetailDialog dialog = (MusicDetailDialog) callback;
                MusicListAdapter adapter = dialog.adapter;
                // Sorting runs only when the type or direction changed, so picking the current
                // order again does no work.
                if (adapter != null && (adapter.sortType != sortType || adapter.ascending != ascending)) {
                    adapter.sortType = sortType;
                    adapter.ascending = ascending;
                    // dialog.items is sorted in place and then handed to the adapter.
                    MusicListAdapter.sortList(sortType, dialog.items, ascending);
                    adapter.updateList(dialog.items);
                }
                break;
            }
            case 9: {
                DialogFragmentVideoPlaylist dialog = (DialogFragmentVideoPlaylist) callback;
                VideoListAdapter adapter = dialog.adapter;
                if (adapter != null && (adapter.sortType != sortType || adapter.sortAscending != ascending)) {
                    adapter.sortType = sortType;
                    adapter.sortAscending = ascending;
                    // Here the new sort fields are set first, and setVideos receives the dialog's
                    // items without this method sorting them.
                    adapter.setVideos(dialog.items);
                }
                break;
            }
        }
    }
}
