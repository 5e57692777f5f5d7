package app.music.search;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.recyclerview.widget.J_2;

import java.util.concurrent.TimeUnit;

import pvm.hd.video.player.model.video.VideoPlaylist;

import media.PlaylistRefreshTask;
import app.confirm.ConfirmListener;
import app.executor.BackgroundRunner;
import app.library.PlaylistRepository;
import app.library.PlaylistTask;
import app.listener.ConfirmCallback;
import app.listener.TextInputListener;
import app.media.task.PlaylistNameTask;
import dao.DatabaseDao;
import app.viewmodel.PlaylistViewModel;

public final class PlaylistEditCallback implements TextInputListener, ConfirmCallback {

    public final PlaylistViewHolder holder;
    public final int position;
    public final VideoPlaylist playlist;

    public PlaylistEditCallback(PlaylistViewHolder holder,
                                VideoPlaylist playlist, int position) {
        this.holder = holder;
        this.playlist = playlist;
        this.position = position;
    }

    public PlaylistEditCallback(PlaylistViewHolder holder,
                                int position, VideoPlaylist playlist) {
        this.holder = holder;
        this.position = position;
        this.playlist = playlist;
    }

    @Override
    public void onClick(String str) {
        PlaylistViewHolder holder = this.holder;
        String trimmedName = str.trim();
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
                u7.d_2 renameSingle = new A7.a_2(playlistNameTask, 0);
                TimeUnit unit = TimeUnit.MILLISECONDS;
                u7.d_2 delayedSingle = renameSingle.a(300L).e(E7.f_2.b);
                v7.e_2 mainScheduler = v7.b.a();
                PlaylistRefreshTask refreshTask = new PlaylistRefreshTask(confirmListener, 5);
                try {
                    delayedSingle.c(new A7.c_2(refreshTask, mainScheduler));
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    throw f.b.g(e, "subscribeActual failed", e);
                }
            }
        }
        else {
            Toast.makeText(holder.context, 2131886637,
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPlaylistDeleted() {
        PlaylistViewHolder holder = this.holder;
        J_2 adapter = holder.adapter;
        if (adapter != null) {
            adapter.notifyItemRemoved(position);
        }
        DatabaseDao dao = (DatabaseDao) ((PlaylistViewModel) holder.viewModel).repository.dao;
        BackgroundRunner.execute(new PlaylistTask(dao, playlist, 2));
    }
}
