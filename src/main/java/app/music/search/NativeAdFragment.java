/*
 * Builds the video playlists screen. onCreateView reads the saved view mode, sets up a
 * GridLayoutManager with one or three columns and a PlaylistItemBinder with list and grid row
 * layouts, then creates a PlaylistViewModel tied to this fragment. Each onResume loads the
 * playlists through the view model and schedules adRunnable after 500 ms, and onPause cancels that
 * run. showPlaylists takes loaded playlists, and onPlaylistCreated takes the result of creating
 * one.
 */
package app.music.search;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.base.ui.UiTask;
import app.dispatch2.MultiRoleCallback;
import app.dispatch2.MultiRoleHandler;
import app.search.adapter.PlaylistItemBinder;
import app.viewmodel.PlaylistViewModel;
import prefs.PreferenceStore;
import pvm.hd.video.player.R;
import pvm.hd.video.player.model.video.VideoPlaylist;
import pvm.hd.video.player.util.ThemeHelper;

/**
 * The video playlists screen: "recently played" and "favourites" first, then the saved playlists. A row opens its
 * videos, its more button offers rename and delete, the toolbar switches list/grid and creates a playlist.
 */
public class NativeAdFragment extends Fragment {
    public Context context;
    public View rootView;
    public PlaylistViewModel viewModel;
    public PlaylistItemBinder adapter;
    public GridLayoutManager layoutManager;
    public ImageView viewModeIcon;
    public ThemeHelper themeHelper;
    /**
     * adHandler and adRunnable (UiTask kind 10) work as a pair: onResume posts the task and
     * onPause removes it, so a pending run is dropped when the screen pauses.
     */
    public final Handler adHandler = new Handler();
    public final UiTask adRunnable = new UiTask(this, 10);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_video_playlists, container, false);
        // The new PreferenceStore is not stored; only the static PreferenceStore.preferences is
        // read below.
        new PreferenceStore(context, 1);
        themeHelper = new ThemeHelper(context);
        // Defaults to 1 when nothing is saved. A value of 1 gives the list icon and one column,
        // and any other value gives the grid icon and three columns. The mode lives in the static
        // VideoPlaylist.viewMode, shared beyond this screen.
        VideoPlaylist.viewMode = PreferenceStore.preferences.getInt("video_playlist_view_mode", 1);
        viewModeIcon = rootView.findViewById(R.id.playlists_view_mode);
        viewModeIcon.setImageResource(VideoPlaylist.viewMode == 1 ? R.drawable.ic_view_list : R.drawable.ic_view_grid);
        themeHelper.setTextColorNormal(rootView.findViewById(R.id.playlists_title));
        themeHelper.tintImagePrimary(viewModeIcon);
        themeHelper.tintImagePrimary(rootView.findViewById(R.id.playlists_add));
        // One listener class serves both toolbar buttons: kind 0 for the view-mode icon and kind 1
        // for the add button.
        viewModeIcon.setOnClickListener(new PlaylistToolbarListener(this, 0));
        rootView.findViewById(R.id.playlists_add).setOnClickListener(new PlaylistToolbarListener(this, 1));
        RecyclerView recyclerView = rootView.findViewById(R.id.playlists_recycler_view);
        layoutManager = new GridLayoutManager(context, VideoPlaylist.viewMode == 1 ? 1 : 3);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new PlaylistItemBinder(new ArrayList());
        adapter.context = context;
        // Row type 1 uses the list layout and type 2 the grid layout.
        adapter.addItemType(1, R.layout.item_video_playlist);
        adapter.addItemType(2, R.layout.item_video_playlist_grid);
        // Row clicks go to MultiRoleHandler kind 5 and child-view clicks to MultiRoleCallback kind
        // 5, both with this fragment.
        adapter.setOnItemClickListener(new MultiRoleHandler(this, 5));
        adapter.setOnItemChildClickListener(new MultiRoleCallback(this, 5));
        recyclerView.setAdapter(adapter);
        viewModel = new PlaylistViewModel(this);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.loadPlaylists();
        // Every return to the screen reloads the list and schedules the delayed task again.
        adHandler.postDelayed(adRunnable, 500L);
    }

    @Override
    public void onPause() {
        super.onPause();
        adHandler.removeCallbacks(adRunnable);
    }

    /** The saved playlists, after the two fixed rows. */
    @SuppressWarnings("unchecked")
    public final void showPlaylists(List playlists) {
        List rows = new ArrayList();
        // The two fixed rows are blank VideoPlaylist objects placed before the saved ones. With
        // null input the adapter still gets these two rows, and three saved playlists give five
        // rows.
        rows.add(new VideoPlaylist());
        rows.add(new VideoPlaylist());
        if (playlists != null) {
            rows.addAll(playlists);
        }
        adapter.setItems(rows);
    }

    public final void onPlaylistCreated(boolean created) {
        // true reloads the list; false shows the name-exists toast and leaves the list as it is.
        if (created) {
            viewModel.loadPlaylists();
        } else {
            Toast.makeText(context, R.string.playlist_name_exists, Toast.LENGTH_SHORT).show();
        }
    }
}
