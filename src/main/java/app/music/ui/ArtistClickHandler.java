/*
 * Shows the device's artists in a vertical list using the fragment_music_artist layout.
 * createPresenter makes an ArtistListLoader kind 0 with this fragment, the context and a
 * SettingsHolder. onResume and pull to refresh call reload. PlaylistView's showLoading and
 * hideLoading drive the banner task and container. onPause cancels the pending task and clears the
 * loading flag.
 */
package app.music.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

import app.adapter.media.ArtistAdapter;
import app.base.presenter.BasePresenter;
import app.base.ui.PresenterFragment;
import app.base.ui.UiTask;
import app.contract.playlist.PlaylistView;
import app.data.repo.SettingsHolder;
import app.music.presenter.ArtistListLoader;
import pvm.hd.video.player.R;
import pvm.hd.video.player.util.ThemeHelper;

/**
 * The music artists tab: the device's artists (ArtistListLoader, shown by MultiTypeHandler 7), each opening its
 * songs (ActionClickListener 4); the banner "hd_musicart_banner" comes with the network (UiTask 2).
 */
public class ArtistClickHandler extends PresenterFragment<ArtistListLoader> implements PlaylistView {
    public Context context;
    public FragmentActivity activity;
    public View rootView;
    public ProgressBar progressBar;
    public View contentLayout;
    public SwipeRefreshLayout swipeRefreshLayout;
    public TextView titleText;
    public RecyclerView recyclerView;
    public ArtistAdapter adapter;
    /**
     * While true, showLoading posts nothing more, so repeated calls during one load give a single
     * delayed run.
     */
    public boolean loading = false;
    public final Handler adHandler = new Handler();
    public final UiTask adRunnable = new UiTask(this, 2);

    @Override
    public final BasePresenter createPresenter() {
        ArtistListLoader loader = new ArtistListLoader(this, 0);
        loader.context = context;
        loader.dataSource = new SettingsHolder(context);
        return loader;
    }

    @Override
    public final void showLoading() {
        if (!loading) {
            loading = true;
            // If showLoading is called at t=0, it posts for t=500, and a second call at t=100 is
            // ignored. After hideLoading resets the flag, the next call posts again. hideLoading
            // does not remove a post that is still pending; only onPause does.
            adHandler.postDelayed(adRunnable, 500L);
        }
    }

    @Override
    public final void hideLoading() {
        loading = false;
        // rootView must already exist, since findViewById is called on it.
        rootView.findViewById(R.id.themes_banner_container).setVisibility(View.GONE);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The activity is read only after super.onAttach, when the fragment has its host.
        this.activity = requireActivity();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_music_artist, container, false);
        ThemeHelper themeHelper = new ThemeHelper(context);
        titleText = rootView.findViewById(R.id.artist_title);
        progressBar = rootView.findViewById(R.id.artist_progress);
        contentLayout = rootView.findViewById(R.id.artist_content);
        swipeRefreshLayout = rootView.findViewById(R.id.artist_swipe_refresh);
        recyclerView = rootView.findViewById(R.id.artist_recycler);
        themeHelper.tintProgressBar(progressBar);
        themeHelper.setTextColorNormal(titleText);

        adapter = new ArtistAdapter();
        // The adapter uses this fragment as its click handler and starts with an empty artist
        // list.
        adapter.clickHandler = this;
        adapter.context = context;
        adapter.themeHelper = themeHelper;
        adapter.artists = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this::reload);
        return rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
        reload();
    }

    @Override
    public final void onPause() {
        // Drops any pending banner run and resets the flag, so the first showLoading after
        // resuming posts again.
        adHandler.removeCallbacks(adRunnable);
        loading = false;
        super.onPause();
    }

    public final void reload() {
        if (presenter != null) {
            ((ArtistListLoader) presenter).loadArtists();
        }
    }
}
