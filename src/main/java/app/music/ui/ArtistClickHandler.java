package app.music.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

/** The artists of the music library; a row opens the artist's songs. Pulling down reloads. */
public class ArtistClickHandler extends PresenterFragment<ArtistListLoader> implements PlaylistView {
    public FragmentActivity activity;
    public View rootView;
    public TextView titleText;
    public ProgressBar progressBar;
    public LinearLayout contentLayout;
    public SwipeRefreshLayout swipeRefreshLayout;
    public ArtistAdapter adapter;
    public final Handler adHandler = new Handler();
    public final UiTask adRunnable = new UiTask(this, 2);

    @Override
    public final BasePresenter createPresenter() {
        ArtistListLoader loader = new ArtistListLoader(this, 0);
        loader.context = requireContext();
        loader.dataSource = new SettingsHolder(requireContext());
        return loader;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = requireActivity();
        rootView = inflater.inflate(R.layout.fragment_music_artists, container, false);
        ThemeHelper theme = new ThemeHelper(activity);
        titleText = rootView.findViewById(R.id.artists_title);
        progressBar = rootView.findViewById(R.id.artists_progress);
        contentLayout = rootView.findViewById(R.id.artists_content);
        swipeRefreshLayout = rootView.findViewById(R.id.artists_swipe_refresh);
        theme.setTextColorNormal(titleText);
        theme.tintProgressBar(progressBar);
        adapter = new ArtistAdapter();
        adapter.clickHandler = this;
        adapter.context = activity;
        adapter.themeHelper = theme;
        adapter.artists = new ArrayList();
        RecyclerView list = rootView.findViewById(R.id.artists_recycler_view);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(() -> ((ArtistListLoader) presenter).loadArtists());
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            ((ArtistListLoader) presenter).loadArtists();
        }
    }

    @Override
    public final void showLoading() {
        adHandler.postDelayed(adRunnable, 500L);
    }

    @Override
    public final void hideLoading() {
        adHandler.removeCallbacks(adRunnable);
        rootView.findViewById(R.id.themes_banner_container).setVisibility(View.GONE);
    }
}
