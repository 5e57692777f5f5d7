/*
 * Serves as one callback object for several interfaces. The kind decides which methods act and how
 * target is cast, and a method reached under any other kind returns with no effect. The ad roles
 * either step an AdCallbackHelper to its next network, or reset a VungleOpenAdManager when its ad
 * ends or fails to play; each reset runs the manager's pending callback. The list roles pass a
 * loaded list to a presenter's view if one is still attached. The name-dialog roles turn a trimmed
 * name into a new music or video playlist. The refresh role asks the music screen's presenter to
 * reload its songs.
 */
package app.dispatch3;

import android.util.Log;

import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bytedance.sdk.openadsdk.api.nativeAd.PAGVideoAdListener;
import com.vungle.ads.BaseAd;
import com.vungle.ads.BaseAdListener;
import com.vungle.ads.VungleError;

import java.util.List;

import ads.appopen.AdFinishedCallback;
import ads.appopen.VungleOpenAdManager;
import app.ads2.AdCallbackHelper;
import app.music.dialog.MusicDetailDialog;
import app.music.presenter.PlaylistLoader;
import app.music.presenter.SongListLoader;
import app.music.search.NativeAdFragment;
import app.music.ui.MusicFragment;
import app.music.ui.PlaylistFragment;
import executor.TaskRunner;
import presenter.VideoPlaylistPresenter;
import pvm.hd.video.player.AppClass;
import pvm.hd.video.player.R;
import pvm.hd.video.player.data.database.MyDatabase;
import pvm.hd.video.player.dialog.video.DialogFragmentVideoPlaylist;
import pvm.hd.video.player.model.music.MusicPlaylist;
import pvm.hd.video.player.model.video.VideoPlaylist;
import textinput.TextSubmitListener;

/**
 * Shared callbacks; the kind picks the role and how target is cast.
 * 18: an interstitial adapter of an AdCallbackHelper failed, so the helper loads its next network.
 * 22: the Pangle native video listener (nothing to do).
 * 23: the Liftoff app-open ad listener of a VungleOpenAdManager.
 * 7: the favourite songs loaded for the songs dialog. 9: the recent videos loaded for the video list dialog.
 * 2: pulling the music history down reloads it. As the name dialog's answer: 3 creates a music playlist, 5 a video
 * playlist.
 */
public final class MenuListener implements BaseAdListener, PAGVideoAdListener, TextSubmitListener,
        SwipeRefreshLayout.OnRefreshListener {
    public final Object target;
    public final int kind;

    public MenuListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public final void showNextAd() {
        switch (kind) {
            case 18: {
                AdCallbackHelper helper = (AdCallbackHelper) target;
                // The index goes up before loading, so the helper tries the next network. For
                // example, a failure at index 0 makes it load the network at index 1.
                helper.index++;
                helper.loadNextAd();
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onAdLoaded(BaseAd baseAd) {
        if (kind == 23) {
            // A successful load is only logged here.
            Log.d("MyOpenAppAds", "Liftoff onAdLoaded.");
        }
    }

    @Override
    public void onAdStart(BaseAd baseAd) {
    }

    @Override
    public void onAdImpression(BaseAd baseAd) {
    }

    @Override
    public void onAdEnd(BaseAd baseAd) {
        switch (kind) {
            case 23: {
                VungleOpenAdManager manager = (VungleOpenAdManager) target;
                // Clears the ad and the showing flag, so the manager no longer holds the finished
                // ad.
                manager.isShowing = false;
                manager.ad = null;
                AdFinishedCallback callback = manager.pendingCallback;
                if (callback != null) {
                    // The callback waiting on the ad runs before the app-wide manager hears of the
                    // dismissal.
                    callback.onFinished();
                }
                // Only the end path reports a dismissal to the app-wide manager; a failed play
                // reports to manager.listener instead.
                if (AppClass.adManager != null) {
                    AppClass.adManager.onOpenAdDismissed();
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onAdClicked(BaseAd baseAd) {
    }

    @Override
    public void onAdLeftApplication(BaseAd baseAd) {
    }

    @Override
    public void onAdFailedToLoad(BaseAd baseAd, VungleError adError) {
        if (kind == 23) {
            // The timeout posted by loadAd moves the waterfall on.
            Log.d("MyOpenAppAds", "Liftoff onAdFailedToLoad: " + adError.getErrorMessage());
        }
    }

    @Override
    public void onAdFailedToPlay(BaseAd baseAd, VungleError adError) {
        switch (kind) {
            case 23: {
                VungleOpenAdManager manager = (VungleOpenAdManager) target;
                // Same reset as in onAdEnd, so a failed play leaves no ad marked as showing.
                manager.isShowing = false;
                manager.ad = null;
                AdFinishedCallback callback = manager.pendingCallback;
                if (callback != null) {
                    callback.onFinished();
                }
                if (manager.listener != null) {
                    manager.listener.onAdFailedToShow();
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onVideoAdPlay() {
    }

    @Override
    public void onVideoAdPaused() {
    }

    @Override
    public void onVideoAdComplete() {
    }

    @Override
    public void onVideoError() {
    }

    public void onListLoaded(List list) {
        switch (kind) {
            case 7: {
                Object view = ((PlaylistLoader) target).view;
                // A null view means no dialog is attached, and the list is then dropped.
                if (view != null) {
                    ((MusicDetailDialog) view).showMusic(list);
                }
                break;
            }
            case 9: {
                Object view = ((VideoPlaylistPresenter) target).view;
                if (view != null) {
                    ((DialogFragmentVideoPlaylist) view).showVideos(list);
                }
                break;
            }
        }
    }

    @Override
    public void onClick(String text) {
        // Leading and trailing spaces are cut, so "  Road  " becomes "Road", and a name of only
        // spaces counts as empty.
        String name = text.trim();
        switch (kind) {
            case 3: {
                PlaylistFragment fragment = (PlaylistFragment) target;
                // An empty name only shows a toast, and no playlist is made.
                if (name.isEmpty()) {
                    Toast.makeText(fragment.context, R.string.playlist_name_empty, Toast.LENGTH_SHORT).show();
                    return;
                }
                MusicPlaylist playlist = new MusicPlaylist();
                playlist.setPlaylistName(name);
                // The creation time is stored in milliseconds since the epoch.
                playlist.setDateAdded(System.currentTimeMillis());
                // The database insert runs off the main thread on TaskRunner. addPlaylistItem puts
                // the playlist in the list right away, without waiting for the insert.
                TaskRunner.execute(() -> MyDatabase.getInstance(fragment.context).getPlaylistDao().insert(playlist));
                fragment.addPlaylistItem(playlist);
                break;
            }
            case 5: {
                NativeAdFragment fragment = (NativeAdFragment) target;
                if (name.isEmpty()) {
                    Toast.makeText(fragment.context, R.string.playlist_name_empty, Toast.LENGTH_SHORT).show();
                    return;
                }
                VideoPlaylist playlist = new VideoPlaylist();
                playlist.setPlaylistName(name);
                playlist.setDateAdded(System.currentTimeMillis());
                // The view model takes over storing the video playlist, whereas the music branch
                // writes to the database here.
                fragment.viewModel.createPlaylist(playlist);
                break;
            }
        }
    }

    @Override
    public void onRefresh() {
        // Only kind 2 reacts. The cast expects the music screen's presenter to be a
        // SongListLoader, and with no presenter nothing reloads.
        if (kind == 2) {
            MusicFragment fragment = (MusicFragment) target;
            if (fragment.presenter != null) {
                ((SongListLoader) fragment.presenter).loadSongs();
            }
        }
    }
}
