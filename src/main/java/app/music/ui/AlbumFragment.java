/*
 * Shows albums in a two-column grid. createPresenter builds an AlbumListLoader from the context
 * and a SettingsHolder. onResume and pull to refresh both call reload, which asks the loader for
 * albums. showAlbums swaps the progress bar for the content and fills the adapter. The screen
 * reuses the fragment_music_artist layout and its artist_* views.
 */
package app.music.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

import app.adapter.media.SpeedAdapter;
import app.base.presenter.BasePresenter;
import app.base.ui.PresenterFragment;
import app.data.repo.SettingsHolder;
import app.music.presenter.AlbumListLoader;
import pvm.hd.video.player.R;
import pvm.hd.video.player.util.ThemeHelper;
import views.BaseView;

/** The music albums screen: the device's albums (AlbumListLoader), each opening its songs (SpeedAdapter). */
public class AlbumFragment extends PresenterFragment<AlbumListLoader> implements BaseView {
    public Context context;
    public View rootView;
    public ProgressBar progressBar;
    public View contentLayout;
    public SwipeRefreshLayout swipeRefreshLayout;
    public TextView titleText;
    public SpeedAdapter adapter;

    @Override
    public final BasePresenter createPresenter() {
        return new AlbumListLoader(context, this, new SettingsHolder(context));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_music_artist, container, false);
        ThemeHelper themeHelper = new ThemeHelper(context);
        titleText = rootView.findViewById(R.id.artist_title);
        progressBar = rootView.findViewById(R.id.artist_progress);
        contentLayout = rootView.findViewById(R.id.artist_content);
        swipeRefreshLayout = rootView.findViewById(R.id.artist_swipe_refresh);
        RecyclerView recyclerView = rootView.findViewById(R.id.artist_recycler);
        themeHelper.tintProgressBar(progressBar);
        themeHelper.setTextColorNormal(titleText);
        adapter = new SpeedAdapter(this);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        recyclerView.setAdapter(adapter);
        // Pulling down runs the same load as returning to the screen.
        swipeRefreshLayout.setOnRefreshListener(this::reload);
        return rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
        reload();
    }

    public final void reload() {
        // With no presenter, the call is skipped.
        if (presenter != null) {
            ((AlbumListLoader) presenter).loadAlbums();
        }
    }

    /** The loader's albums, on the main thread. */
    public final void showAlbums(List albums) {
        progressBar.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
        // Ends the refresh spinner whether the load came from a pull or from onResume.
        swipeRefreshLayout.setRefreshing(false);
        // albums must not be null, because size() is read. With 12 albums, the title is the
        // title_albums text, a space, then x_items filled with 12.
        titleText.setText(getString(R.string.title_albums) + " " + getString(R.string.x_items, albums.size()));
        // The adapter keeps the very list given, not a copy, and notifyDataSetChanged redraws
        // every row.
        adapter.albums = albums;
        adapter.notifyDataSetChanged();
    }
}
