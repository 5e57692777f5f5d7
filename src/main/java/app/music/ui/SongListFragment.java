/*
 * Lists all songs loaded by a VideoListLoader presenter, with a count header, a play-all button
 * and shortcuts that open the album, artist, playlist and history screens. onResume starts a load
 * and registers a content observer on external audio; the presenter answers through showSongs,
 * while showLoading and hideLoading switch an ad flag on the adapter. The most recently attached
 * instance is kept in a static field and cleared on detach only if it still refers to this
 * fragment. Two activity-result launchers for intent-sender results are registered when the
 * fragment is constructed.
 */
package app.music.ui;

import ui.MediaContentObserver;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

import app.adapter.media.MusicListAdapter2;
import app.base.presenter.BasePresenter;
import app.base.ui.ClickListener;
import app.base.ui.PresenterFragment;
import app.base.ui.UiTask;
import app.contract.songs.SongListView;
import app.data.repo.SettingsHolder;
import app.dispatch2.MultiRoleCallback;
import app.dispatch2.MultiRoleHandler;
import app.music.player.PlayerHolder;
import app.music.presenter.VideoListLoader;
import pvm.hd.video.player.R;
import pvm.hd.video.player.model.music.MusicList;
import pvm.hd.video.player.util.ThemeHelper;

public class SongListFragment extends PresenterFragment<VideoListLoader> implements SongListView {

    public Context context;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public ProgressBar progressBar;
    public TextView countText;
    public MusicListAdapter2 adapter;
    public View rootView;
    public ThemeHelper themeHelper;
    /**
     * Registered only between onResume and onPause.
     */
    public final MediaContentObserver observer = new MediaContentObserver(this, new Handler(), 2);
    public boolean loading = false;
    public final Handler handler = new Handler();

    /**
     * Posted 500 ms after showLoading and removed in onPause.
     */
    public final UiTask loadingTimeout = new UiTask(this, 4);

    /**
     * registerForActivityResult must be called before the fragment is created, which is why both
     * launchers are field initializers.
     */
    public final ActivityResultLauncher renameLauncher = this.registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), new MultiRoleCallback(this, 2));
    public final ActivityResultLauncher deleteLauncher = this.registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), new MultiRoleHandler(this, 2));
    public MusicList pendingMusic = null;
    public int pendingPosition;
    /**
     * Static access to the attached fragment; set in onAttach and cleared in onDetach.
     */
    public static SongListFragment instance;

    @Override
    public final void showLoading() {
        // Any exception, including one from a null adapter before onCreateView, is caught and
        // ignored.
        try {
            if (!this.loading) {
                this.loading = true;
                this.handler.postDelayed(this.loadingTimeout, 500L);
                // Turns the adapter's ad flag on and rebinds every row; hideLoading turns it off
                // the same way.
                this.adapter.adEnabled = true;
                this.adapter.notifyDataSetChanged();
            }
        } catch (Exception ignored) {

        }
    }

    @Override
    public final void hideLoading() {
        this.loading = false;
        // Needs rootView and adapter to be set, so it must not run before onCreateView.
        this.rootView.findViewById(R.id.layout_ads).setVisibility(View.GONE);
        this.adapter.adEnabled = false;
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public final BasePresenter createPresenter() {
        SettingsHolder settingsHolder = new SettingsHolder(this.context);
        return new VideoListLoader(this, settingsHolder);
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);

        this.context = context;
        instance = this;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // A newer instance may have attached in the meantime; the check keeps an older fragment's
        // detach from clearing it.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_music_list, container, false);
        this.themeHelper = new ThemeHelper(this.context);
        this.recyclerView = this.rootView.findViewById(R.id.recycler_view);
        this.swipeRefresh = this.rootView.findViewById(R.id.swipe_refresh);
        this.progressBar = this.rootView.findViewById(R.id.progress_bar);
        this.countText = this.rootView.findViewById(R.id.text_count);

        this.themeHelper.tintProgressBar(this.progressBar);
        this.themeHelper.setTextColorNormal(this.countText);
        this.themeHelper.tintImagePrimary(this.rootView.findViewById(R.id.btn_play_all));

        // ClickListener mode 2 handles the play-all button.
        this.rootView.findViewById(R.id.btn_play_all).setOnClickListener(new ClickListener(this, 2));

        // The music tab's other screens open over Home, as its search does
        this.rootView.findViewById(R.id.btn_clear_history).setVisibility(View.GONE);
        // Reveals the row of section shortcuts, each opening a new fragment instance per click.
        this.rootView.findViewById(R.id.music_sections).setVisibility(View.VISIBLE);
        this.rootView.findViewById(R.id.music_albums).setOnClickListener(v -> openSection(new AlbumFragment()));
        this.rootView.findViewById(R.id.music_artists).setOnClickListener(v -> openSection(new ArtistClickHandler()));
        this.rootView.findViewById(R.id.music_playlists).setOnClickListener(v -> openSection(new PlaylistFragment()));
        this.rootView.findViewById(R.id.music_history).setOnClickListener(v -> openSection(new MusicFragment()));

        this.adapter = new MusicListAdapter2(this.context);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        this.recyclerView.setAdapter(this.adapter);

        // Disabling change animations stops row updates from cross-fading.
        RecyclerView.ItemAnimator animator = this.recyclerView.getItemAnimator();
        if (animator instanceof androidx.recyclerview.widget.SimpleItemAnimator) {
            ((androidx.recyclerview.widget.SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }

        this.swipeRefresh.setOnRefreshListener(new PlayerHolder(this, 3));

        return this.rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reloads on every resume so the list reflects changes made elsewhere.
        if (this.presenter != null) {
            ((VideoListLoader) this.presenter).loadVideos();
        }
        this.requireActivity().getContentResolver().registerContentObserver(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, true, this.observer);
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.requireActivity().getContentResolver().unregisterContentObserver(this.observer);
        this.handler.removeCallbacks(this.loadingTimeout);
        this.loading = false;
    }

    @Override
    public final void showSongs(List<MusicList> songs) {
        // Hides the spinner, shows the list and stops the pull-to-refresh indicator.
        this.progressBar.setVisibility(View.GONE);
        this.recyclerView.setVisibility(View.VISIBLE);
        this.swipeRefresh.setRefreshing(false);

        // With 12 songs the header is the songs label, a space, and x_items formatted with 12.
        String counter = this.getString(R.string.songs) + " " + this.getString(R.string.x_items, songs.size());
        this.countText.setText(counter);

        if (this.adapter != null) {
            this.adapter.updateList(songs);
        }
        // The ad container shows only for more than 4 songs: 5 shows it, 4 hides it.
        if (songs.size() > 4) {
            this.rootView.findViewById(R.id.layout_ads).setVisibility(View.VISIBLE);
        } else {
            this.rootView.findViewById(R.id.layout_ads).setVisibility(View.GONE);
        }
    }
}
