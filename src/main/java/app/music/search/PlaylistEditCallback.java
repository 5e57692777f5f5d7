/*
 * Handles the two results of playlist dialogs. A submitted name is renamed on a background thread
 * and reported back on the main thread. A confirmed removal drops the playlist from the on-screen
 * list before a database task runs. Both reach the repository through the holder's
 * PlaylistViewModel, and both rely on position being the playlist's index in the adapter.
 */
package app.music.search;

import android.text.TextUtils;
import android.widget.Toast;

import base.BaseListAdapter;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.reactive.ResultObserver;
import app.reactive.SingleSupplier;

import java.util.concurrent.TimeUnit;

import pvm.hd.video.player.model.video.VideoPlaylist;

import media.PlaylistRefreshTask;
import callbacks.ConfirmListener;
import executor.TaskRunner;
import app.library.PlaylistRepository;
import app.library.PlaylistTask;
import callback.ChoiceCallback;
import textinput.TextSubmitListener;
import app.media.task.PlaylistNameTask;
import dao.DatabaseDao;
import app.viewmodel.PlaylistViewModel;

public final class PlaylistEditCallback implements TextSubmitListener, ChoiceCallback {

    public final NativeAdFragment holder;
    public final int position;
    public final VideoPlaylist playlist;

    public PlaylistEditCallback(NativeAdFragment holder,
                                VideoPlaylist playlist, int position) {
        this.holder = holder;
        this.playlist = playlist;
        this.position = position;
    }

    /**
     * Sets the same fields as the other constructor; only the parameter order differs.
     */
    public PlaylistEditCallback(NativeAdFragment holder,
                                int position, VideoPlaylist playlist) {
        this.holder = holder;
        this.position = position;
        this.playlist = playlist;
    }

    @Override
    public void onClick(String str) {
        NativeAdFragment holder = this.holder;
        String trimmedName = str.trim();
        // Whitespace-only input counts as empty and shows a toast. A name that equals the current
        // one after trimming does nothing.
        if (!TextUtils.isEmpty(str.trim())) {
            VideoPlaylist playlist = this.playlist;
            if (!trimmedName.equals(playlist.getPlaylistName())) {
                PlaylistViewModel viewModel = (PlaylistViewModel) holder.viewModel;
                String newName = str.trim();
                ConfirmListener confirmListener = new ConfirmListener(viewModel,
                        position, newName, 6);
                PlaylistRepository repository = viewModel.repository;
                PlaylistNameTask playlistNameTask = new PlaylistNameTask(1,
                        repository, playlist, newName);
                Single renameSingle = new SingleSupplier(playlistNameTask, 0);
                TimeUnit unit = TimeUnit.MILLISECONDS;
                // The rename runs on the io scheduler after a 300 ms delay, and ResultObserver
                // hands its result to refreshTask on the main thread.
                Single delayedSingle = renameSingle.delay(300L, unit).subscribeOn(Schedulers.io());
                Scheduler mainScheduler = AndroidSchedulers.mainThread();
                PlaylistRefreshTask refreshTask = new PlaylistRefreshTask(confirmListener, 5);
                // A subscribe failure always surfaces as a NullPointerException: one already of
                // that type passes through unchanged, and any other throwable becomes the cause of
                // a new one.
                try {
                    delayedSingle.subscribe(new ResultObserver(refreshTask, mainScheduler));
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    throw (NullPointerException) new NullPointerException("subscribeActual failed").initCause(e);
                }
            }
        }
        else {
            Toast.makeText(holder.context, 2131886637,
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onConfirm() {
        NativeAdFragment holder = this.holder;
        BaseListAdapter adapter = holder.adapter;
        if (adapter != null) {
            // The row is removed from the adapter data by equality but announced by index, so the
            // list updates before the database task finishes.
            adapter.getData().remove(playlist);
            adapter.notifyItemRemoved(position);
        }
        DatabaseDao dao = (DatabaseDao) ((PlaylistViewModel) holder.viewModel).repository.dao;
        TaskRunner.execute(new PlaylistTask(dao, playlist, 2));
    }
}
