/*
 * Shows a list of videos in a themed dialog, and the mode field decides where the list comes from.
 * Mode 1 shows a folder's videos at once. Modes 2, 3 and 4 each run a task on the io scheduler
 * after a 300 ms delay and pass the result, with the main-thread scheduler, to a callback built
 * around the presenter. Any other mode dismisses the dialog. The lifecycle methods depend on each
 * other: onAttach stores the context that createPresenter and onCreate use, onCreate builds the
 * theme helper that onCreateDialog and onCreateView read, and onViewCreated creates the network
 * receiver that onResume registers and onPause unregisters.
 */
package pvm.hd.video.player.dialog.video;

import app.base.ui.PresenterActivity;

import dialog.DismissListener;
import app.dialog.PlaylistActionListener;

import app.compat.MultiTypeHandler;

import app.media.ObjectAdapter;

import app.media.task.VideoLoadTask;
import app.media.task.VideoPlaylistTask;
import app.media.task.VideoTask;

import app.music.ui.PlaylistSpanSizeLookup;
import app.music.ui.SearchTextWatcher;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.reactive.ResultObserver;
import app.reactive.SingleSupplier;




import app.search.adapter.VideoListAdapter;

import presenter.VideoPlaylistPresenter;

import app.base.presenter.BasePresenter;

import cache.MusicCache;

import prefs.PreferenceStore;

import app.contract.playlist.PlaylistView;
import views.VideoListView;

import connectivity.NetworkStateListener;
import connectivity.NetworkStateReceiver;

import media.PlaylistRefreshTask;
import app.dispatch3.MenuListener;




import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import pvm.hd.video.player.R;
import pvm.hd.video.player.model.video.VideoFolder;
import pvm.hd.video.player.model.video.VideoList;
import pvm.hd.video.player.model.video.VideoPlaylist;
import pvm.hd.video.player.util.ThemeHelper;

/**
 * The views and adapter are assigned in onCreateView. The mode, playlist and folder fields must be
 * set before the view is built, because onCreateView chooses what to load from them.
 */
public class DialogFragmentVideoPlaylist extends PresenterActivity<VideoPlaylistPresenter> implements VideoListView, NetworkStateListener {
    public ImageView backButton, gridToggle, moreButton, menuButton;
    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    public VideoListAdapter adapter;
    public PreferenceStore preferences;
    public ThemeHelper themeHelper;
    public RelativeLayout emptyLayout;
    public LinearLayout headerLayout;
    public TextView titleText, emptyText;
    public GridLayoutManager layoutManager;
    public VideoPlaylist playlist;
    public EditText searchEdit;
    public ImageView doneButton;
    /**
     * Selects the content source in onCreateView: 1 is a folder, 2 is a playlist, 3 and 4 are
     * lists loaded by tasks, and any other value closes the dialog.
     */
    public int mode;
    public Context context;
    public VideoFolder folder;
    /**
     * Holds a copy of the last list given to showVideos; this class reads only whether it is
     * empty.
     */
    public ArrayList items;
    /**
     * Column mode set in onResume: 1 for a single column, and 2 for any other stored value.
     */
    public int viewMode;
    public NetworkStateReceiver networkReceiver;
    public DismissListener listener;
    /**
     * Set once network availability has been handled and cleared when the network is lost. Because
     * of this, repeated available callbacks do not refresh the adapter again.
     */
    public boolean loading;

    /**
     * The mode stays at 0 here, so onCreateView falls into its last branch and dismisses the
     * dialog unless mode is assigned first.
     */
    public DialogFragmentVideoPlaylist() {
        items = new ArrayList();
        viewMode = 1;
        loading = false;
    }

    /**
     * The argument picks the loader in onCreateView; for example, 3 loads through a VideoTask
     * built from the presenter's cache.
     */
    public DialogFragmentVideoPlaylist(int i) {
        items = new ArrayList();
        viewMode = 1;
        loading = false;
        mode = i;
    }


    public static class WrapContentLinearLayoutManager extends GridLayoutManager {
        protected WrapContentLinearLayoutManager() {
            super(null, 0);
        }

        @Override
        public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            try {
                super.onLayoutChildren(recycler, state);
            } catch (IndexOutOfBoundsException e) {
                // layout errors from stale adapter positions are ignored
            }
        }
    }

    /**
     * Clears loading so that the next available callback enables ads again. The adapter already
     * exists here, because onViewCreated, which can call this, runs after onCreateView.
     */
    @Override
    public final void onNetworkUnavailable() {
        loading = false;
        adapter.adsEnabled = false;
        adapter.notifyDataSetChanged();
    }

    /**
     * Acts only on the first availability after start or after a loss; for example, two available
     * callbacks in a row refresh the adapter once.
     */
    @Override
    public final void onNetworkAvailable() {
        if (!loading) {
            loading = true;
            adapter.adsEnabled = true;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Needs the context that onAttach stores. The same context goes to both the presenter and its
     * cache, and onCreateView later reads the presenter's cache in modes 2 and 3.
     */
    @Override
    public final BasePresenter createPresenter() {
        Context context2 = context;
        MusicCache musicCache = new MusicCache(context2, 26);
        VideoPlaylistPresenter videoPlaylistPresenter = new VideoPlaylistPresenter(this, 0);
        videoPlaylistPresenter.context = context2;
        videoPlaylistPresenter.cache = musicCache;
        return videoPlaylistPresenter;
    }

    /**
     * Takes an untyped list and passes it on, so both entry points share the empty-list handling
     * in showVideos.
     */
    public final void setPlaylist(List list) {
        showVideos(list);
    }

    /**
     * Copies the list into items and gives the original list to the adapter. It then hides the
     * progress bar and shows either the list or the empty message, depending on whether the copy
     * is empty.
     */
    public final void showVideos(List<VideoList> list) {
        // Copying a null list throws NullPointerException here, before the adapter is touched.
        items = new ArrayList(list);
        adapter.setVideos(list);
        progressBar.setVisibility(8);
        if (!items.isEmpty()) {
            emptyText.setVisibility(8);
            recyclerView.setVisibility(0);
            return;
        }
        emptyText.setVisibility(0);
        recyclerView.setVisibility(8);
    }

    @Override
    public final void onAttach(Context context2) {
        super.onAttach(context2);
        // createPresenter and onCreate both read this field, so it must be set before either of
        // them runs.
        context = context2;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Both helpers are built here because onCreateDialog and onCreateView use themeHelper.
        preferences = new PreferenceStore(context, 1);
        ThemeHelper themeHelper2 = new ThemeHelper(context);
        themeHelper = themeHelper2;
        // setStyle takes effect only if it is called before the dialog is created, which is why it
        // sits in onCreate.
        setStyle(0, 2131951959);
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog onCreateDialog = super.onCreateDialog(bundle);
        Window window = onCreateDialog.getWindow();
        // The dialog may have no window, and in that case theming is skipped instead of failing.
        if (window != null) {
            themeHelper.applyWindowTheme(window);
        }
        return onCreateDialog;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {

        VideoListAdapter videoListAdapter;
        View inflate = layoutInflater.inflate(2131558484, viewGroup, false);
        backButton = (ImageView) inflate.findViewById(R.id.btnBack);
        gridToggle = (ImageView) inflate.findViewById(R.id.sortIcon);
        moreButton = (ImageView) inflate.findViewById(R.id.searchIcon);
        progressBar = (ProgressBar) inflate.findViewById(R.id.progress_bar);
        emptyLayout = (RelativeLayout) inflate.findViewById(R.id.searchLayout);
        headerLayout = (LinearLayout) inflate.findViewById(R.id.titleLayout);
        recyclerView = (RecyclerView) inflate.findViewById(R.id.musicListView);
        searchEdit = (EditText) inflate.findViewById(R.id.searchInput);
        titleText = (TextView) inflate.findViewById(R.id.titleView);
        emptyText = (TextView) inflate.findViewById(R.id.emptyText);
        doneButton = (ImageView) inflate.findViewById(R.id.moreIcon);
        menuButton = (ImageView) inflate.findViewById(R.id.backIcon);
        // The adapter must exist before the mode branches run, because mode 1 calls showVideos at
        // once and showVideos writes to the adapter.
        videoListAdapter = new VideoListAdapter(requireActivity());
        adapter = videoListAdapter;
        recyclerView.setAdapter(videoListAdapter);

        ThemeHelper themeHelper2 = themeHelper;
        inflate.findViewById(R.id.navBarColor).setBackgroundColor(themeHelper2.primaryColor);
        themeHelper.setStrokeBackground(searchEdit);
        ThemeHelper themeHelper3 = themeHelper;
        searchEdit.setHintTextColor(themeHelper3.strokeColor);
        themeHelper.setTextColorNormal(searchEdit);
        themeHelper.tintProgressBar(progressBar);
        themeHelper.setTextColorNormal(titleText);
        themeHelper.setTextColorStroke(emptyText);
        themeHelper.tintImagePrimary(backButton);
        themeHelper.tintImagePrimary(doneButton);
        themeHelper.tintImagePrimary(gridToggle);
        themeHelper.tintImagePrimary(moreButton);
        themeHelper.tintImagePrimary(menuButton);
        int i = mode;
        if (i == 4) {
            titleText.setText(2131886583);
            VideoPlaylistPresenter videoPlaylistPresenter = (VideoPlaylistPresenter) presenter;
            MenuListener menuListener = new MenuListener(videoPlaylistPresenter, 9);
            // The mode 4 source uses a shared task instance and does not read the presenter's
            // cache, unlike modes 2 and 3.
            Single source = new SingleSupplier(VideoLoadTask.INSTANCE, 0);
            TimeUnit unit = TimeUnit.MILLISECONDS;
            // Both the 300 ms delay and the supplier's work run on the io scheduler. The observer
            // receives the main-thread scheduler for handing the value back.
            Single delayed = source.delay(300L, unit).subscribeOn(Schedulers.io());
            Scheduler mainScheduler = AndroidSchedulers.mainThread();
            PlaylistRefreshTask valueAction = new PlaylistRefreshTask(menuListener, 15);
            // subscription failures other than null pointers are wrapped before rethrowing
            try {
                delayed.subscribe(new ResultObserver(valueAction, mainScheduler));
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                throw (NullPointerException) new NullPointerException("subscribeActual failed").initCause(e);
            }
        } else if (i == 3) {
            titleText.setText(2131886345);
            VideoPlaylistPresenter videoPlaylistPresenter2 = (VideoPlaylistPresenter) presenter;
            MultiTypeHandler multiTypeHandler = new MultiTypeHandler(videoPlaylistPresenter2, 9);
            MusicCache musicCache2 = videoPlaylistPresenter2.cache;
            VideoTask videoTask = new VideoTask(musicCache2, 0);
            Single source = new SingleSupplier(videoTask, 0);
            TimeUnit unit = TimeUnit.MILLISECONDS;
            Single delayed = source.delay(300L, unit).subscribeOn(Schedulers.io());
            Scheduler mainScheduler = AndroidSchedulers.mainThread();
            PlaylistRefreshTask decodeState = new PlaylistRefreshTask(multiTypeHandler, 13);
            try {
                delayed.subscribe(new ResultObserver(decodeState, mainScheduler));
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                throw (NullPointerException) new NullPointerException("subscribeActual failed").initCause(e);
            }
        } else if (i == 1) {
            // Mode 1 needs no background load because the folder already holds its videos. The
            // list is shown through the presenter's view, which is cast back to this dialog's
            // type.
            VideoFolder videoFolder = folder;
            if (videoFolder != null) {
                titleText.setText(videoFolder.getFolderName());
                PlaylistView playlistView = (PlaylistView) ((VideoPlaylistPresenter) presenter).view;
                // A null view means the folder's videos are not shown, although the title is
                // already set.
                if (playlistView != null) {
                    ((DialogFragmentVideoPlaylist) (VideoListView) playlistView).showVideos(videoFolder.getVideoList());
                }
            }
        } else if (i == 2) {
            VideoPlaylist videoPlaylist = playlist;
            if (videoPlaylist != null) {
                titleText.setText(videoPlaylist.getPlaylistName());
                VideoPlaylistPresenter videoPlaylistPresenter3 = (VideoPlaylistPresenter) presenter;
                ObjectAdapter objectAdapter = new ObjectAdapter(videoPlaylistPresenter3, 9);
                MusicCache musicCache3 = videoPlaylistPresenter3.cache;
                // Unlike the tasks in modes 3 and 4, this one receives the selected playlist as
                // well as the cache.
                VideoPlaylistTask videoPlaylistTask = new VideoPlaylistTask(musicCache3, videoPlaylist, 1);
                Single source = new SingleSupplier(videoPlaylistTask, 0);
                TimeUnit unit = TimeUnit.MILLISECONDS;
                Single delayed = source.delay(300L, unit).subscribeOn(Schedulers.io());
                Scheduler mainScheduler = AndroidSchedulers.mainThread();
                PlaylistRefreshTask dialogBuilder = new PlaylistRefreshTask(objectAdapter, 7);
                try {
                    delayed.subscribe(new ResultObserver(dialogBuilder, mainScheduler));
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    throw (NullPointerException) new NullPointerException("subscribeActual failed").initCause(e);
                }
            }
        } else {
            // An unknown mode, including 0 from the default constructor, closes the dialog. The
            // listeners below are still attached to the inflated view.
            dismiss();
        }
        // One instance of the same listener class is made for each button, and the second argument
        // tells them apart.
        doneButton.setOnClickListener(new PlaylistActionListener(this, 0));
        gridToggle.setOnClickListener(new PlaylistActionListener(this, 1));
        backButton.setOnClickListener(new PlaylistActionListener(this, 2));
        menuButton.setOnClickListener(new PlaylistActionListener(this, 3));
        moreButton.setOnClickListener(new PlaylistActionListener(this, 4));
        searchEdit.addTextChangedListener(new SearchTextWatcher(this, 4));
        return inflate;
    }

    /**
     * Notifies the listener after the base dismissal. Only the playlist constructor sets the
     * listener, so other instances notify nobody unless the public field is assigned.
     */
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        DismissListener dismissListener = listener;
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    @Override
    public final void onPause() {
        // Unregisters in onPause to match the registration in onResume, so each resume registers
        // the receiver again.
        requireContext().unregisterReceiver(networkReceiver);
        super.onPause();
    }

    @Override
    public final void onResume() {
        // Listens for connectivity-change broadcasts. networkReceiver must already exist here, and
        // onViewCreated creates it before onResume runs.
        requireContext().registerReceiver(networkReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        super.onResume();
        // A stored value of 1 gives one column; any other value gives two columns with a span
        // lookup. For example, a stored 2 yields viewMode 2 and a two-span grid.
        int i = PreferenceStore.sharedPreferences.getInt("video_view_mode", 1);
        if (i == 1) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
            layoutManager = gridLayoutManager;
            recyclerView.setLayoutManager(gridLayoutManager);
            viewMode = 1;
            gridToggle.setImageResource(2131231134);
        } else {
            GridLayoutManager gridLayoutManager2 = new GridLayoutManager(getActivity(), 2);
            layoutManager = gridLayoutManager2;
            gridLayoutManager2.setSpanSizeLookup(new PlaylistSpanSizeLookup(this, 2));
            recyclerView.setLayoutManager(layoutManager);
            viewMode = 2;
            gridToggle.setImageResource(2131231096);
        }
        VideoListAdapter videoListAdapter = adapter;
        if (videoListAdapter != null) {
            // The adapter receives the raw stored value while viewMode holds 1 or 2, so the two
            // differ only when the stored value is neither.
            videoListAdapter.setViewMode(i);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // A new receiver is made each time the view is created. This dialog adds itself as a
        // listener before onResume registers the receiver.
        NetworkStateReceiver networkStateReceiver = new NetworkStateReceiver(0);
        networkReceiver = networkStateReceiver;
        Log.i(networkStateReceiver.tag,
                "addListener() - listeners.add(networkStateReceiverListener) + notifyState(networkStateReceiverListener);");
        networkStateReceiver.listeners.add(this);
        // connected is a Boolean and may be null. In that case neither callback runs here.
        Boolean connected = networkStateReceiver.connected;
        if (connected != null) {
            if (connected) {
                onNetworkAvailable();
            } else {
                onNetworkUnavailable();
            }
        }
    }

    /**
     * Playlist mode: mode 2 loads the given playlist in onCreateView, and the listener is told
     * when the dialog is dismissed.
     */
    public DialogFragmentVideoPlaylist(VideoPlaylist videoPlaylist, DismissListener dismissListener) {
        items = new ArrayList();
        viewMode = 1;
        loading = false;
        mode = 2;
        playlist = videoPlaylist;
        listener = dismissListener;
    }

    public DialogFragmentVideoPlaylist(int first, int second) {
    }
}
