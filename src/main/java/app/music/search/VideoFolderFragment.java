/*
 * Shows video folders in a RecyclerView that switches between a one-column list and a three-column
 * grid, using a GridAdapter and a VideoFolderPresenter that loads the folders. The fragment
 * publishes itself, its adapter and its context in static fields so that other classes in this
 * package, such as FolderMenuClickListener, can reach them. Only the instance that set those
 * fields clears them, in onDestroyView and onDetach. Folders load when the view is created and
 * again on every resume, and a MediaStore observer stays registered from onResume to onPause.
 */
package app.music.search;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.search.adapter.GridAdapter;
import app.base.ui.ClickListener;
import app.base.ui.PresenterFragment;
import app.base.ui.UiTask;
import cache.MusicCache;
import ui.MediaContentObserver;
import app.contract.playlist.PlaylistView;
import app.db.PlayedVideoDbHelper;
import app.base.presenter.BasePresenter;
import prefs.PreferenceStore;
import presenters.VideoFolderPresenter;

import java.util.ArrayList;

import pvm.hd.video.player.R;
import pvm.hd.video.player.dialog.video.DialogFragmentVideoPlaylist;
import pvm.hd.video.player.model.video.VideoFolder;
import pvm.hd.video.player.util.ThemeHelper;

public class VideoFolderFragment extends PresenterFragment<VideoFolderPresenter> implements PlaylistView {

    /**
     * These static fields are shared by all instances. The most recently attached fragment
     * overwrites them, and the instance checks in onDestroyView and onDetach keep an older
     * fragment from clearing a newer one's values.
     */
    public static VideoFolderFragment instance;
    public static GridAdapter adapter;
    public static Context appContext;
    /**
     * 1 means the one-column list and 2 means the three-column grid, as set in onResume.
     */
    public int viewMode = 1;
    public PreferenceStore preferences;
    public GridLayoutManager gridLayoutManager;
    public ImageView viewModeButton;
    public TextView emptyView;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    /**
     * Makes repeated showLoading calls post the delayed task only once, until hideLoading or
     * onPause reset the flag.
     */
    public boolean loading = false;
    public final Handler handler = new Handler();
    public final UiTask showProgressTask = new UiTask(this, 7);
    public final MediaContentObserver mediaObserver = new MediaContentObserver(this, new Handler(), 5);
    public ThemeHelper uiHelper;
    public View rootView;

    @Override
    public final void hideLoading() {
        loading = false;
        // Resetting the flag lets the next showLoading schedule the progress task again.
        rootView.findViewById(2131361875).setVisibility(View.GONE);
    }

    @Override
    public final void showLoading() {
        try {
            if (!loading) {
                loading = true;
                // The task runs 500 ms after the first call. If it is still pending at that point,
                // onPause removes it.
                handler.postDelayed(showProgressTask, 500L);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public final BasePresenter createPresenter() {
        // appContext must already have been set by onAttach; otherwise the cache is built with
        // null.
        MusicCache conn = new MusicCache(appContext, 26);
        VideoFolderPresenter presenter = new VideoFolderPresenter(this, 0);
        presenter.mediaCache = conn;
        return presenter;
    }

    /**
     * Opens the playlist dialog in one of two modes. An id of 0 shows mode 4 under the tag
     * dialog_recently_video and ignores the folder argument. Any other id shows mode 1 for the
     * given folder under dialog_folder_video.
     */
    public final void showPlaylistDialog(VideoFolder folder, int id) {
        if (id == 0) {
            DialogFragmentVideoPlaylist dialog = new DialogFragmentVideoPlaylist(
                    0,
                    0);
            dialog.items = new ArrayList();
            dialog.viewMode = 1;
            dialog.loading = false;
            dialog.mode = 4;
            FragmentManager manager = getChildFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
            // Showing the dialog through the child fragment manager ties its lifecycle to this
            // fragment.
            dialog.show(transaction, "dialog_recently_video");
        } else {
            DialogFragmentVideoPlaylist dialog = new DialogFragmentVideoPlaylist(
                    0,
                    0);
            dialog.items = new ArrayList();
            dialog.viewMode = 1;
            dialog.loading = false;
            dialog.mode = 1;
            dialog.folder = folder;
            FragmentManager manager = getChildFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
            dialog.show(transaction, "dialog_folder_video");
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Overwriting the statics on every attach makes the latest fragment the one other classes
        // reach.
        instance = this;
        appContext = context;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Only the instance that owns the static adapter clears it, so a newer fragment's adapter
        // survives an older fragment's teardown.
        if (instance == this) {
            adapter = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        if (instance == this) {
            instance = null;
            appContext = null;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_folder_grid_video, container, false);
        preferences = new PreferenceStore(appContext, 1);
        uiHelper = new ThemeHelper(appContext);
        recyclerView = rootView.findViewById(R.id.video_recycler_view);
        progressBar = rootView.findViewById(R.id.progress_bar);
        emptyView = rootView.findViewById(R.id.empty_view);
        viewModeButton = rootView.findViewById(R.id.change_recycler_view_style);
        viewModeButton.setOnClickListener(new ClickListener(this, 4));
        uiHelper.tintImagePrimary(viewModeButton);
        // The video tab's other screens open over Home, as its search does
        rootView.findViewById(R.id.video_all).setOnClickListener(v -> openSection(new pvm.hd.video.player.fragment.video.VideoListFragment()));
        rootView.findViewById(R.id.video_history).setOnClickListener(v -> openSection(new VideoHistoryFragment()));
        rootView.findViewById(R.id.video_playlists).setOnClickListener(v -> openSection(new NativeAdFragment()));
        uiHelper.setTextColorNormal(emptyView);
        uiHelper.tintProgressBar(progressBar);
        // Starts with one column; onResume then sets the real span count from the saved
        // preference.
        gridLayoutManager = new GridLayoutManager(appContext, 1);
        recyclerView.setLayoutManager(gridLayoutManager);
        Context context = appContext;
        // The adapter starts in mode 1 with an empty folder list and this fragment as its
        // callback.
        GridAdapter gridAdapter = new GridAdapter();
        gridAdapter.viewMode = 1;
        gridAdapter.context = context;
        gridAdapter.callback = this;
        gridAdapter.folders = new ArrayList<>();
        gridAdapter.database = new PlayedVideoDbHelper(context);
        gridAdapter.themeHelper = new ThemeHelper(context);
        // Stored statically so other classes can reach it; onDestroyView sets it back to null.
        VideoFolderFragment.adapter = gridAdapter;
        recyclerView.setAdapter(VideoFolderFragment.adapter);
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        // Turning off change animations keeps changed rows from cross-fading when they are
        // rebound.
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        // If presenter is still null here, the first load happens in onResume, which repeats this
        // call in any case.
        if (presenter != null) {
            ((VideoFolderPresenter) presenter).loadFolders();
        }
        return rootView;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Unregistering the observer and removing a pending progress task stops both from running
        // while the fragment is paused. Resetting loading lets the next showLoading schedule the
        // task again.
        requireActivity().getContentResolver().unregisterContentObserver(mediaObserver);
        handler.removeCallbacks(showProgressTask);
        loading = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (presenter != null) {
            ((VideoFolderPresenter) presenter).loadFolders();
        }
        // Any stored value other than 1 selects the grid. For example, a stored 2 gives viewMode
        // 2, span count 3 and the grid icon.
        int id = PreferenceStore.preferences.getInt("video_folder_view_mode", 1);
        if (id == 1) {
            viewMode = 1;
            gridLayoutManager.setSpanCount(1);
            viewModeButton.setImageResource(R.drawable.ic_linear);
        } else {
            viewMode = 2;
            gridLayoutManager.setSpanCount(3);
            viewModeButton.setImageResource(R.drawable.ic_grid);
        }
        GridAdapter cachedAdapter = VideoFolderFragment.adapter;
        // The adapter receives the stored id itself, and it is rebound only when that id differs
        // from its current mode.
        if (cachedAdapter != null && cachedAdapter.viewMode != id) {
            cachedAdapter.viewMode = id;
            cachedAdapter.notifyDataSetChanged();
        }
        // With notifyForDescendants set to true, changes to any single video URI under the
        // external collection also reach mediaObserver, until onPause unregisters it.
        requireActivity().getContentResolver().registerContentObserver(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true, mediaObserver);
    }
}
