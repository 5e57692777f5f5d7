package app.music.player;

import android.content.SharedPreferences;
import android.os.RemoteException;
import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.music.presenter.FolderListLoader;
import app.music.presenter.VideoListLoader;
import app.music.ui.PlaylistFragment;
import app.music.ui.SongListFragment;
import pvm.hd.video.player.AppClass;

/**
 * The app's shared holder and small callbacks; the kind picks the role. The instance from getInstance() keeps the
 * app locker's store. 12: install-referrer listener of AppClass: an install that came from an ad campaign
 * (a referrer with a non-organic utm_medium) sets the pref adInstallApp, which picks the install ad config.
 * 3 / 4: pull to refresh of the songs list / the music playlists: reload through the screen's presenter.
 */
public final class PlayerHolder implements InstallReferrerStateListener, SwipeRefreshLayout.OnRefreshListener {
    private static PlayerHolder instance;

    public Object target;
    public int kind;
    public Object lockStore;

    public PlayerHolder(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public static synchronized PlayerHolder getInstance() {
        if (instance == null) {
            instance = new PlayerHolder(null, 0);
        }
        return instance;
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        switch (kind) {
            case 12: {
                AppClass app = (AppClass) target;
                if (responseCode != InstallReferrerClient.InstallReferrerResponse.OK) {
                    Log.d("InstallReferrer", "setup finished: " + responseCode);
                    return;
                }
                try {
                    ReferrerDetails details = app.serviceConnection.getInstallReferrer();
                    String referrer = details.getInstallReferrer();
                    boolean fromAd = referrer != null && referrer.contains("utm_medium")
                            && !referrer.contains("utm_medium=organic");
                    SharedPreferences.Editor editor = AppClass.prefs.edit();
                    editor.putBoolean("adInstallApp", fromAd);
                    editor.apply();
                } catch (RemoteException e) {
                    Log.e("InstallReferrer", "referrer not read", e);
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
    }

    @Override
    public void onRefresh() {
        switch (kind) {
            case 3: {
                SongListFragment fragment = (SongListFragment) target;
                if (fragment.presenter != null) {
                    ((VideoListLoader) fragment.presenter).loadVideos();
                }
                return;
            }
            case 4: {
                PlaylistFragment fragment = (PlaylistFragment) target;
                if (fragment.presenter != null) {
                    ((FolderListLoader) fragment.presenter).loadFolders();
                }
                return;
            }
            default:
                return;
        }
    }
}
