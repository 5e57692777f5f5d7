/*
 * Lists the device's videos in a presenter-backed fragment. onResume asks the presenter to load
 * videos and registers a media content observer, and showVideos fills the adapter, puts the count
 * in the title and switches the native ad view. onCreateView builds the views and a loading
 * dialog, then reads saved playback positions from the resume table into the adapter before any
 * list arrives. Network callbacks change the adapter's ads flag and schedule a reload. A static
 * field holds the attached instance, and the of factory builds an unattached instance around an
 * existing adapter.
 */
package pvm.hd.video.player.fragment.video;

import app.base.ui.PresenterFragment;
import app.base.ui.UiTask;

import app.music.search.ViewModeClickListener;

import ui.MediaContentObserver;
import app.music.ui.PlaylistSpanSizeLookup;

import app.search.adapter.VideoListAdapter;

import results.LauncherCallback;
import app.db.VideoResumeDbHelper;

import player.PlayerHolder;

import presenter.VideoListPresenter;

import app.base.presenter.BasePresenter;

import cache.MusicCache;

import prefs.PreferenceStore;

import storage.ResumeStore;

import screen.VideoListScreen;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteClosable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import pvm.hd.video.player.R;
import pvm.hd.video.player.model.video.VideoList;
import pvm.hd.video.player.model.video.VideoResumeModel;
import pvm.hd.video.player.util.ThemeHelper;

public class VideoListFragment extends PresenterFragment<VideoListPresenter> implements VideoListScreen {
    /**
     * Points at the attached fragment between onAttach and onDetach, and is null otherwise unless
     * another instance attaches.
     */
    public static VideoListFragment instance;
    /**
     * Registered on the external video collection in onResume and unregistered in onPause.
     */
    public final MediaContentObserver contentObserver = new MediaContentObserver(this, new Handler(), 6);

    public Context context;
    /**
     * The activity result API requires launchers to be registered before the fragment is created,
     * which is why both are field initialisers.
     */
    public final ActivityResultLauncher resultLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), new LauncherCallback(this, 4));
    public final ActivityResultLauncher pickerLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), new PlayerHolder(this, 5));
    /**
     * Refilled from the resume table each time the view is built; it is cleared first so that rows
     * are not duplicated across rebuilds.
     */
    public final ArrayList resumeModels = new ArrayList<>();
    public ResumeStore resumeStore;
    public int pendingPosition;
    public VideoList pendingVideo;
    public View rootView;
    public VideoList selectedFolder = null;
    public VideoList selectedPlaylist = null;
    public Dialog loadingDialog;
    public final Handler handler = new Handler();
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public VideoListAdapter adapter;

    public TextView titleText;
    public ImageView backButton, gridToggle;
    public GridLayoutManager layoutManager;
    /**
     * Holds the raw stored view mode, while spanCount holds the resulting column count, 1 or 2.
     */
    public int viewMode;
    public PreferenceStore preferences;
    public ThemeHelper themeHelper;
    public int scrollPosition = -1;
    public int spanCount = 1;
    /**
     * Set once network availability has been handled and cleared on loss, so that repeated
     * available callbacks schedule only one reload.
     */
    public boolean loading = false;

    public static class WrapContentLinearLayoutManager extends GridLayoutManager {
        protected WrapContentLinearLayoutManager() {
            super(null, 0);
        }

        @Override
        public final void onLayoutChildren(
                RecyclerView.Recycler recycler,
                RecyclerView.State state) {
            try {
                super.onLayoutChildren(recycler, state);
            } catch (IndexOutOfBoundsException e) {
                // layout errors from stale adapter positions are ignored
            }
        }
    }

    
    /**
     * Hides the native ad view as well as turning ads off in the adapter. It needs the rootView
     * built in onCreateView.
     */
    @Override
    public final void onNetworkUnavailable() {
        loading = false;
        rootView.findViewById(R.id.videoNativeAdView).setVisibility(View.GONE);
        adapter.adsEnabled = false;
        adapter.notifyDataSetChanged();

    }

    @Override
    public final void onNetworkAvailable() {
        // Any exception is swallowed, so this callback never throws into the receiver that calls
        // it.
        try {
            if (!loading) {
                loading = true;
                // The reload runs 500 ms later on this fragment's handler, not right away.
                handler.postDelayed(reloadRunnable, 500);
                adapter.adsEnabled = true;
                adapter.notifyDataSetChanged();
            }
        } catch (Exception ignored) {
        }
    }

    
    @Override
    public final BasePresenter createPresenter() {
        Context context2 = context;
        // The presenter and its cache share the context stored in onAttach.
        return new VideoListPresenter(context2, this, new MusicCache(context2, 26));
    }

    @Override
    public final void showVideos(List list) {
        progressBar.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        // The title joins two strings, and the second is formatted with the count; for 5 videos it
        // is formatted with 5.
        titleText.setText(getString(2131886124) + " " + getString(2131886796, list.size()));
        if (adapter != null) {
            adapter.setVideos(list);
            adapter.setViewMode(viewMode);
            adapter.notifyDataSetChanged();
            recyclerView.invalidate();
        }
        // The ad view appears only when there are more than two videos: 3 shows it and 2 hides it.
        if (list.size() > 2) {
            rootView.findViewById(R.id.videoNativeAdView).setVisibility(View.VISIBLE);
        } else {
            rootView.findViewById(R.id.videoNativeAdView).setVisibility(View.GONE);
        }
    }

    @Override
    public final void onAttach(Context context2) {
        super.onAttach(context2);
        context = context2;
        // Also publishes this fragment as the static instance.
        instance = this;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Clears the static field only if it still points here, so an older instance that detaches
        // late does not erase a newer one.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        rootView = layoutInflater.inflate(2131558533, viewGroup, false);
        resumeStore = new ResumeStore(context);
        preferences = new PreferenceStore(context, 1);
        themeHelper = new ThemeHelper(context);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.videoRecyclerView);
        progressBar = (ProgressBar) rootView.findViewById(R.id.loading);
        titleText = (TextView) rootView.findViewById(R.id.videoTitleText);
        backButton = (ImageView) rootView.findViewById(R.id.playlistDoneButton);
        gridToggle = (ImageView) rootView.findViewById(R.id.gridToggle);
        themeHelper.tintProgressBar(progressBar);
        themeHelper.setTextColorNormal(titleText);
        themeHelper.tintImagePrimary(backButton);
        themeHelper.tintImagePrimary(gridToggle);
        // Builds a modal loading dialog that outside taps do not cancel. It is centred, has its
        // own window animation and a tinted progress bar.
        Dialog dialog = new Dialog(context);
        loadingDialog = dialog;
        dialog.requestWindowFeature(1);
        loadingDialog.setContentView(2131558486);
        Objects.requireNonNull(loadingDialog.getWindow()).setLayout(-2, -2);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        loadingDialog.getWindow().getAttributes().windowAnimations = 2131951926;
        loadingDialog.getWindow().setGravity(Gravity.CENTER);
        loadingDialog.setCanceledOnTouchOutside(false);
        themeHelper.tintProgressBar((ProgressBar) loadingDialog.findViewById(R.id.loading));
        rootView.findViewById(R.id.playlistDoneButton).setOnClickListener(new ViewModeClickListener(this, 0));

        VideoListAdapter videoListAdapter = new VideoListAdapter(requireActivity());
        adapter = videoListAdapter;
        recyclerView.setAdapter(videoListAdapter);
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        // Change animations are turned off so that notifyDataSetChanged, which runs on every
        // view-mode or network change, redraws rows without cross-fading.
        if (itemAnimator instanceof DefaultItemAnimator) {
            ((DefaultItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        gridToggle.setOnClickListener(new ViewModeClickListener(this, 1));
        ArrayList arrayList = resumeModels;
        if (arrayList != null) {
            // Cleared so that rebuilding the view does not append the same resume rows again.
            arrayList.clear();
        }

        VideoResumeDbHelper resumeDatabaseHelper = new VideoResumeDbHelper(context);
        SQLiteClosable readableDatabase = resumeDatabaseHelper.getReadableDatabase();

        // Reads every row of the resume table. Each row becomes a VideoResumeModel with its id,
        // path, saved time and duration.
        Cursor rawQuery = resumeDatabaseHelper.getReadableDatabase().rawQuery("SELECT * FROM VideoResumeTable", null);
        try {
            while (rawQuery.moveToNext()) {
                String tableName = VideoResumeDbHelper.tableName;
                int id = rawQuery.getInt(rawQuery.getColumnIndex("id"));
                String videoPath = rawQuery.getString(rawQuery.getColumnIndex("video_path"));
                long time = rawQuery.getLong(rawQuery.getColumnIndex("video_time"));
                long duration = rawQuery.getLong(rawQuery.getColumnIndex("video_duration"));
                VideoResumeModel videoResumeModel = new VideoResumeModel();
                videoResumeModel.setId(id);
                videoResumeModel.setVideoPath(videoPath);
                videoResumeModel.setTime(time);
                videoResumeModel.setDuration(duration);
                arrayList.add(videoResumeModel);
            }
        } catch (Throwable e) {
            if (rawQuery != null && !rawQuery.isClosed()) {
                rawQuery.close();
            }
            readableDatabase.close();
            throw e;
        }
        if (!rawQuery.isClosed()) {
            rawQuery.close();
        }
        readableDatabase.close();

        // The adapter's field gets a reference to the resume list itself, not a copy, so later
        // changes to resumeModels are visible to the adapter.
        adapter.videos = arrayList;
        return rootView;
    }

    @Override
    public final void onPause() {
        super.onPause();
        requireActivity().getContentResolver().unregisterContentObserver(contentObserver);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Loading starts on every resume, so returning to the fragment refreshes the list.
        BasePresenter basePresenter = presenter;
        if (basePresenter != null) {
            ((VideoListPresenter) basePresenter).loadVideos();
        }
        // The true argument also reports changes to URIs below the external video collection.
        requireActivity().getContentResolver().registerContentObserver(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true, contentObserver);
        // Uses the same stored key as the playlist dialog. A value of 1 gives one column with
        // spanCount 1; any other value gives two columns with a span lookup.
        int i = PreferenceStore.sharedPreferences.getInt("video_view_mode", 1);
        viewMode = i;
        if (i == 1) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
            layoutManager = gridLayoutManager;
            recyclerView.setLayoutManager(gridLayoutManager);
            spanCount = 1;
            gridToggle.setImageResource(2131231134);
        } else {
            GridLayoutManager gridLayoutManager2 = new GridLayoutManager(getActivity(), 2);
            layoutManager = gridLayoutManager2;
            gridLayoutManager2.setSpanSizeLookup(new PlaylistSpanSizeLookup(this, 1));
            recyclerView.setLayoutManager(layoutManager);
            spanCount = 2;
            gridToggle.setImageResource(2131231096);
        }

        VideoListAdapter videoListAdapter = adapter;
        if (videoListAdapter != null) {
            videoListAdapter.setViewMode(viewMode);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Posted by onNetworkAvailable. As a field initialiser it exists before any network callback
     * can run.
     */
    public final UiTask reloadRunnable = new UiTask(this, 8);

    /** The row menu's hold on a list that another screen shows: its actions update that list's adapter. */
    public static VideoListFragment of(VideoListAdapter adapter) {
        // The instance is never attached, so onAttach does not run. The static instance stays
        // unchanged, only context, adapter and resumeStore are set, and the view fields stay null.
        VideoListFragment rows = new VideoListFragment();
        rows.context = adapter._context;
        rows.adapter = adapter;
        rows.resumeStore = new ResumeStore(adapter._context);
        return rows;
    }
}
