/*
 * Shows the user's music playlists in a RecyclerView that switches between a one-column list and a
 * three-column grid, backed by a FolderListLoader presenter. onCreateView builds the views, the
 * adapter with two item layouts and the click listeners. onResume asks the presenter to load,
 * restores the view mode saved under "music_playlist_view_mode" and registers a content observer
 * on external audio; onPause removes the observer and any pending loading task. The presenter and
 * dialogs call back into addPlaylistItem, showAddToPlaylist and onPlaylistRenamed, which update
 * the adapter in place. The current view mode is also copied into the static
 * MusicPlaylist.viewMode.
 */
package app.music.ui;

import ui.MediaContentObserver;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.adapter.media.PlaylistItemBinder;
import app.base.presenter.BasePresenter;
import prefs.PreferenceStore;
import app.base.ui.PresenterFragment;
import app.base.ui.UiTask;
import app.compat.MultiTypeHandler;
import app.contract.playlist.PlaylistView;
import app.data.repo.SettingsHolder;
import app.dispatch2.MultiRoleCallback;
import app.dispatch2.MultiRoleHandler;
import app.music.dialog.MusicDetailDialog;
import app.music.player.PlayerHolder;
import app.music.presenter.FolderListLoader;
import pvm.hd.video.player.R;
import pvm.hd.video.player.model.music.MusicPlaylist;
import pvm.hd.video.player.util.ThemeHelper;

public class PlaylistFragment extends PresenterFragment<FolderListLoader> implements PlaylistView {

    /**
     * Null until onAttach runs; onCreateView and createPresenter read it, so they rely on the
     * fragment already being attached.
     */
    public Context context;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public ProgressBar progressBar;
    public TextView emptyText;
    public TextView titleText;
    public ImageView viewModeIcon;
    public PlaylistItemBinder playlistAdapter;
    public GridLayoutManager gridLayoutManager;
    public ThemeHelper themeHelper;
    /**
     * 1 means list with span count 1 and the ic_list icon, 2 means grid with span count 3 and
     * ic_grid; onResume and ViewModeToggleListener change these three together.
     */
    public int viewMode = 1;
    public View rootView;
    /**
     * Registered in onResume and unregistered in onPause, so it only hears audio changes while the
     * fragment is resumed.
     */
    public final MediaContentObserver observer = new MediaContentObserver(this, new Handler(), 3);
    /**
     * Guards showLoading so repeated calls post the timeout task once; hideLoading and onPause
     * reset it to false.
     */
    public boolean loading = false;
    public final Handler handler = new Handler();
    /**
     * Posted 500 ms after showLoading; hideLoading only clears the flag, and the post is removed
     * only in onPause.
     */
    public final UiTask loadingTimeout = new UiTask(this, 6);

    public PreferenceStore preferences;

    @Override
    public final void showLoading() {
        // Any exception thrown here is caught and ignored.
        try {
            if (!this.loading) {
                this.loading = true;
                this.handler.postDelayed(this.loadingTimeout, 500L);

            }
        } catch (Exception ignored) {

        }
    }

    @Override
    public final void hideLoading() {
        this.loading = false;
        // Hides the ad container; rootView must already be set by onCreateView.
        this.rootView.findViewById(R.id.layout_ads).setVisibility(View.GONE);
    }

    @Override
    public final BasePresenter createPresenter() {
        // The presenter gets this view, the attached context and a SettingsHolder as its data
        // source.
        SettingsHolder settingsHolder = new SettingsHolder(context);
        FolderListLoader presenter = new FolderListLoader(this, 0);
        presenter.context = context;
        presenter.dataSource = settingsHolder;
        return presenter;
    }

    /**
     * A null playlist only shows the generic error toast. Otherwise the item is appended, its
     * insertion is announced at the last index, and the list scrolls there; with two existing
     * items the new one lands at index 2.
     */
    public final void addPlaylistItem(MusicPlaylist playlist) {
        if (playlist == null) {
            Toast.makeText(context, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
        } else {
            if (playlistAdapter != null) {
                playlistAdapter.getData().add(playlist);
                playlistAdapter.notifyItemInserted(playlistAdapter.getData().size() - 1);

                List<MusicPlaylist> b_4 = playlistAdapter.getData();

                // If the list was empty before, the new item is the only one (size 1), so a full
                // data-set refresh is issued as well as the insertion notice.
                int size = b_4 != null ? b_4.size() : 0;
                if (size == 1) {
                    playlistAdapter.notifyDataSetChanged();
                }

                recyclerView.smoothScrollToPosition(playlistAdapter.getData().size() - 1);
            }
        }
    }

    /**
     * On success opens MusicDetailDialog for the playlist through the child fragment manager under
     * the tag "dialog_playlist_music"; on failure shows the error toast.
     */
    public final void showAddToPlaylist(boolean success, MusicPlaylist playlist) {
        if (success) {
            DialogFragment dialog = new MusicDetailDialog(playlist, new MultiTypeHandler(this, 4));
            FragmentManager fragmentManager = this.getChildFragmentManager();
            dialog.show(fragmentManager.beginTransaction(), "dialog_playlist_music");
        } else {
            Toast.makeText(context, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * position indexes the adapter data; the item is renamed in place and only that row is
     * rebound. A null adapter or item skips the update after the success toast.
     */
    public final void onPlaylistRenamed(int position, String name, boolean success) {
        if (success) {
            Toast.makeText(context, R.string.playlist_name_changed, Toast.LENGTH_SHORT).show();

            if (this.playlistAdapter != null) {
                MusicPlaylist playlist = (MusicPlaylist) this.playlistAdapter.getItem(position);
                if (playlist != null) {
                    playlist.setPlaylistName(name);
                    playlistAdapter.getData().set(position, playlist);
                    playlistAdapter.notifyItemChanged(position);
                }
            }
        } else {
            Toast.makeText(context, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_music_playlist, container, false);
        this.preferences = new PreferenceStore(context, 1);
        this.themeHelper = new ThemeHelper(context);
        this.recyclerView = this.rootView.findViewById(R.id.recycler_view);
        this.swipeRefresh = this.rootView.findViewById(R.id.swipe_refresh);
        this.progressBar = this.rootView.findViewById(R.id.progress_bar);
        this.emptyText = this.rootView.findViewById(R.id.text_empty);
        this.titleText = this.rootView.findViewById(R.id.text_playlists);
        this.viewModeIcon = this.rootView.findViewById(R.id.btn_view_mode);

        this.themeHelper.tintProgressBar(this.progressBar);
        this.themeHelper.setTextColorNormal(this.emptyText);
        this.themeHelper.setTextColorNormal(this.titleText);
        this.themeHelper.tintImagePrimary(this.rootView.findViewById(R.id.btn_add_playlist));
        this.themeHelper.tintImagePrimary(this.viewModeIcon);

        // The same listener class serves both buttons: mode 0 toggles list/grid and mode 1 opens
        // the create-playlist dialog.
        this.viewModeIcon.setOnClickListener(new ViewModeToggleListener(this, 0));
        this.rootView.findViewById(R.id.btn_add_playlist).setOnClickListener(new ViewModeToggleListener(this, 1));

        this.playlistAdapter = new PlaylistItemBinder(new ArrayList<>());
        // Registers two item layouts under view types 1 and 2.
        this.playlistAdapter.addItemType(1, R.layout.item_music_playlist_2);
        this.playlistAdapter.addItemType(2, R.layout.item_music_playlist_3);

        this.playlistAdapter.setOnItemClickListener(new MultiRoleHandler(this, 3));
        this.playlistAdapter.setOnItemChildClickListener(new MultiRoleCallback(this, 3));

        // Starts with one column; onResume then sets the span count from the saved preference.
        this.gridLayoutManager = new GridLayoutManager(this.context, 1);
        this.recyclerView.setLayoutManager(this.gridLayoutManager);
        this.recyclerView.setAdapter(this.playlistAdapter);

        RecyclerView.ItemAnimator animator = this.recyclerView.getItemAnimator();
        // Turning off change animations stops notifyItemChanged calls (renames, the onResume
        // refresh) from cross-fading rows.
        if (animator instanceof androidx.recyclerview.widget.SimpleItemAnimator) {
            ((androidx.recyclerview.widget.SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }

        this.swipeRefresh.setOnRefreshListener(new PlayerHolder(this, 4));

        return this.rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reloads on every resume, so returning to the screen refreshes the playlists.
        if (this.presenter != null) {
            ((FolderListLoader) this.presenter).loadFolders();
        }

        if (this.playlistAdapter != null) {
            // Rebinds only the row at position 0.
            this.playlistAdapter.notifyItemChanged(0);
        }

        // Defaults to 1 when nothing is saved; any value other than 1 selects the grid, so a
        // stored 2 gives span count 3 and the ic_grid icon.
        int mode = PreferenceStore.prefs.getInt("music_playlist_view_mode", 1);
        if (mode == 1) {
            this.viewMode = 1;
            this.gridLayoutManager.setSpanCount(1);
            this.viewModeIcon.setImageResource(R.drawable.ic_list);
        } else {
            this.viewMode = 2;
            this.gridLayoutManager.setSpanCount(3);
            this.viewModeIcon.setImageResource(R.drawable.ic_grid);
        }

        MusicPlaylist.viewMode = mode;
        ContentResolver contentResolver = this.requireActivity().getContentResolver();
        Uri externalContentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        // The true flag also delivers changes to URIs below the external audio URI.
        contentResolver.registerContentObserver(externalContentUri, true, this.observer);
    }

    @Override
    public final void onPause() {
        super.onPause();
        ContentResolver contentResolver = this.requireActivity().getContentResolver();
        // Removing the task and clearing the flag lets the next showLoading post again after the
        // fragment resumes.
        this.handler.removeCallbacks(this.loadingTimeout);
        this.loading = false;
        contentResolver.unregisterContentObserver(this.observer);
    }
}
