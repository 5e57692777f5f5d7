/*
 * Shows the song history list, backed by a SongListLoader presenter that reloads every time the
 * fragment resumes. A static instance field exposes the attached fragment to other code.
 * showProgress and hideProgress toggle a loading flag and the adapter's ad flag, and showProgress
 * posts a delayed task half a second later. Swipe-to-refresh and a tap on the error image go to
 * separate listener objects built with this fragment.
 */
package app.music.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashSet;

import app.adapter.media.HistoryAdapter;
import app.base.ui.ClickListener;
import app.base.ui.PresenterFragment;
import app.base.ui.UiTask;
import app.music.presenter.SongListLoader;
import app.base.presenter.BasePresenter;
import pvm.hd.video.player.util.ThemeHelper;
import app.dispatch3.MenuListener;
import app.data.repo.SettingsHolder;
import app.contract.playlist.PlaylistView;

public class MusicFragment extends PresenterFragment<SongListLoader> implements PlaylistView {
    /**
     * Set on attach and cleared on detach only by the same fragment, so it is null whenever no
     * MusicFragment is attached.
     */
    public static MusicFragment instance;
    public Context context;
    public RecyclerView recyclerView;
    public TextView emptyView;
    public SwipeRefreshLayout refreshLayout;
    public HistoryAdapter adapter;
    public View rootView;
    public ProgressBar progressBar;
    public ThemeHelper themeHelper;
    public ImageView errorImage;
    /**
     * Created on the thread that constructs the fragment, normally the main thread, so posted
     * tasks run there.
     */
    public final Handler handler = new Handler();
    /**
     * Guards showProgress so repeated calls post at most one pending task until hideProgress
     * resets the flag.
     */
    public boolean loading = false;
    public final UiTask hideProgressTask = new UiTask(this, 3);

    @Override
    public final BasePresenter createPresenter() {
        Context context = this.context;
        SettingsHolder settings = new SettingsHolder(context);
        SongListLoader loader = new SongListLoader(this, 0);
        loader.context = context;
        loader.dataSource = settings;
        return loader;
    }

    @Override
    public final void showProgress() {
        // Any exception inside, such as from a null adapter before onCreateView has run, is
        // swallowed so callers never see it.
        try {
            if (!this.loading) {
                this.loading = true;
                // hideProgressTask runs 500 ms later on this handler.
                this.handler.postDelayed(this.hideProgressTask, 500L);
                HistoryAdapter adapter = this.adapter;
                adapter.showAds = true;
                adapter.notifyDataSetChanged();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void hideProgress() {
        // Clearing the flag re-arms showProgress. This method has no guard of its own and needs
        // onCreateView to have run.
        this.loading = false;
        this.rootView.findViewById(2131361875).setVisibility(View.GONE);
        HistoryAdapter adapter = this.adapter;
        adapter.showAds = false;
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        instance = this;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // An older fragment detaching after a newer one attached leaves the newer instance in
        // place.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(2131558525, container, false);
        themeHelper = new ThemeHelper(context);

        this.recyclerView = this.rootView.findViewById(2131362664);
        this.refreshLayout = this.rootView.findViewById(2131362783);
        this.emptyView = this.rootView.findViewById(2131363027);
        this.progressBar = this.rootView.findViewById(2131362398);
        this.errorImage = this.rootView.findViewById(2131362221);


        themeHelper.tintProgressBar(progressBar);
        themeHelper.setTextColorNormal(emptyView);
        themeHelper.tintImagePrimary(errorImage);

        this.errorImage.setOnClickListener(new ClickListener(this, 1));

        Context adapterContext = this.context;
        // The adapter is configured field by field: empty lists, the context, its own ThemeHelper,
        // and view type codes 1, 3 and 4.
        HistoryAdapter adapter = new HistoryAdapter(0);
        adapter.data = new ArrayList<>();
        adapter.normalViewType = 1;
        adapter.adViewType = 3;
        adapter.emptyViewType = 4;
        adapter.adShownPositions = new HashSet<>();
        adapter.context = adapterContext;
        adapter.videoList = new ArrayList<>();
        adapter.styler = new ThemeHelper(adapterContext);
        this.adapter = adapter;
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        this.recyclerView.setAdapter(this.adapter);

        RecyclerView recyclerView = this.recyclerView;
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        // Turning off change animations stops rows from cross-fading on each notifyDataSetChanged
        // when the ad flag flips.
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }

        // MenuListener kind 2 receives each pull-to-refresh.
        this.refreshLayout.setOnRefreshListener(new MenuListener(this, 2));
        return this.rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reloading on every resume keeps the list current after returning from another screen.
        // The null check covers a presenter that has not been created.
        BasePresenter loader = this.presenter;
        if (loader != null) {
            ((SongListLoader) loader).loadSongs();
        }
    }
}
