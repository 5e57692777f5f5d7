package app.viewmodel;

import java.util.concurrent.TimeUnit;

import app.library.PlaylistRepository;
import app.media.task.VideoPlaylistTask;
import app.media.task.VideoTask;
import app.music.search.NativeAdFragment;
import app.reactive.ResultObserver;
import app.reactive.SingleSupplier;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import media.PlaylistRefreshTask;
import pvm.hd.video.player.model.video.VideoPlaylist;

/** Loads and creates the video playlists of the video playlists screen off the main thread. */
public final class PlaylistViewModel {
    public final NativeAdFragment fragment;
    public final PlaylistRepository repository;

    public PlaylistViewModel(NativeAdFragment fragment) {
        this.fragment = fragment;
        this.repository = new PlaylistRepository(fragment.context);
    }

    public final void loadPlaylists() {
        run(new SingleSupplier(new VideoTask(repository, 3), 0), new PlaylistRefreshTask(this, 16));
    }

    /** Saves a new playlist unless its name is taken; the screen hears the answer (onPlaylistCreated). */
    public final void createPlaylist(VideoPlaylist playlist) {
        run(new SingleSupplier(new VideoPlaylistTask(repository, playlist, 0), 0), new PlaylistRefreshTask(this, 17));
    }

    private static void run(Single source, PlaylistRefreshTask observer) {
        source.delay(300L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).subscribe(new ResultObserver(observer, AndroidSchedulers.mainThread()));
    }
}
