package app.music.dialog;

import app.adapter.media.MusicListAdapter;
import app.base.presenter.BasePresenter;
import app.base.ui.PresenterActivity;
import app.callback.ActivityResultHandler;
import app.compat.MultiTypeHandler;
import app.data.prefs.PreferenceStore;
import app.data.repo.SettingsHolder;
import app.music.presenter.PlaylistLoader;
import app.music.ui.SearchTextWatcher;
import app.music.view.PlaylistView;
import app.result.ResultCallbackHandler;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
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

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.U_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import pvm.hd.video.player.R;
import pvm.hd.video.player.model.music.MusicArtist;
import pvm.hd.video.player.model.music.MusicList;
import pvm.hd.video.player.model.music.MusicPlaylist;
import pvm.hd.video.player.util.AppUtils;
import pvm.hd.video.player.util.ThemeHelper;

public final class MusicDetailDialog extends PresenterActivity implements PlaylistView {
    public DismissCallback dismissListener;

    // ── UI ────────────────────────────────────────────────────────
    public LinearLayout titleLayout;
    public RelativeLayout searchLayout;
    public EditText      searchInput;
    public TextView      titleView, emptyText;
    public ImageView     sortIcon, moreIcon, backIcon, searchIcon;
    public MusicListAdapter adapter;
    public RecyclerView        recyclerView;
    public ProgressBar         loadingBar;

    public ArrayList items;

    // ── Data ──────────────────────────────────────────────────────
    public MusicPlaylist playlist;
    public MusicArtist   artist;
    public MusicList musicList = null;

    // ── Dialog instance ───────────────────────────────────────────
    public static MusicDetailDialog instance;

    // ── State ─────────────────────────────────────────────────────
    public final int mode;   // 1 = playlist songs, 2 = default list, 3 = artist songs
    public int selectedIndex = -1;

    // Activity result launchers
    public final ActivityResultLauncher primaryLauncher  =
            registerForActivityResult(new U_2(3), new ActivityResultHandler(this, 18));

    public final ActivityResultLauncher secondaryLauncher =
            registerForActivityResult(new U_2(3), new ResultCallbackHandler(this, 16));

    public ThemeHelper theme;
    public Context context;
    // ── Constructors ──

    /** Default list */
    public MusicDetailDialog() {
        this.mode = 2;
    }

    /** ARTIST — songs of an artist */
    public MusicDetailDialog(MusicArtist artist, MultiTypeHandler listener) {
        this.mode = 3;
        this.dismissListener = listener;
        this.artist = artist;
    }

    /** PLAYLIST — songs inside specific playlist */
    public MusicDetailDialog(MusicPlaylist playlist, DismissCallback listener) {
        this.mode = 1;
        this.dismissListener = listener;
        this.playlist = playlist;
    }

    @Override
    public final BasePresenter createPresenter() {
        SettingsHolder settings = new SettingsHolder(context);
        PlaylistLoader loader = new PlaylistLoader(this, 0);
        loader.settings = settings;
        return loader;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        instance = this;
    }


    public final void showMusic(List list) {
        items = new ArrayList<>(list);
        adapter.updateList(list);
        loadingBar.setVisibility(View.GONE);
        if (!items.isEmpty()) {
            emptyText.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            emptyText.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        theme = new ThemeHelper(context);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFullscreen);
    }

    @Override
    public final Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
       Window window = dialog.getWindow();
       if(window != null){
          theme.applyWindowTheme(window);
       }
        return dialog;
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_music_list, container, false);

        // ── Find views ──
        view.findViewById(R.id.btnBack).setOnClickListener(new ActionClickListener(this, 0));
        titleLayout = view.findViewById(R.id.titleLayout);
        titleView   = view.findViewById(R.id.titleView);
        emptyText   = view.findViewById(R.id.emptyText);
        sortIcon    = view.findViewById(R.id.sortIcon);
        moreIcon    = view.findViewById(R.id.moreIcon);
        backIcon    = view.findViewById(R.id.backIcon);
        searchIcon  = view.findViewById(R.id.searchIcon);
        searchLayout = view.findViewById(R.id.searchLayout);
        searchInput = view.findViewById(R.id.searchInput);
        loadingBar  = view.findViewById(R.id.loadingIcon);
        recyclerView = view.findViewById(R.id.musicListView);

        // ── Apply Theme ──
        View statusBar = view.findViewById(R.id.navBarColor);
        statusBar.setBackgroundColor(theme.primaryColor);
        theme.tintImagePrimary(view.findViewById(R.id.btnBack));
        theme.setStrokeBackground(searchInput);
        searchInput.setHintTextColor(theme.strokeColor);
        theme.setTextColorNormal(searchInput);
        theme.tintProgressBar(loadingBar);
        theme.setTextColorNormal(titleView);
        theme.setTextColorStroke(emptyText);
        theme.tintImagePrimary(sortIcon);
        theme.tintImagePrimary(backIcon);
        theme.tintImagePrimary(searchIcon);
        theme.tintImagePrimary(moreIcon);

        // ── Apply Click Event ──
        sortIcon.setOnClickListener(new ActionClickListener(this, 1));
        searchIcon.setOnClickListener(new ActionClickListener(this, 2));
        moreIcon.setOnClickListener(new ActionClickListener(this, 3));
        backIcon.setVisibility(View.GONE); // Do hide luon a

        // ── Adapter ──
        adapter = new MusicListAdapter(1);
        adapter.context = context;
        AppUtils.cachedList = new ArrayList<>();
        new PreferenceStore(context, 1);
        adapter.theme = new ThemeHelper(context);
        adapter.sortType = PreferenceStore.prefs.getInt("MUSIC_SORT_TYPE", 0);
        adapter.sortAscending = PreferenceStore.prefs.getBoolean("MUSIC_SORT_ASCENDING", false);

        // ── "Play all" views (inflated, not attached) ──
        if (mode == 1) {
            LayoutInflater li = LayoutInflater.from(context);
            View footer = li.inflate(R.layout.item_music_play_all, null);
            ((TextView) footer.findViewById(R.id.musicTitle))
                    .setText(R.string.play_all);
            ((TextView) footer.findViewById(R.id.musicArtist)).setText(R.string.songs);
        } else {
            ((TextView) LayoutInflater.from(context).inflate(R.layout.layout_play_all, null).findViewById(R.id.playAllTitle))
                    .setText(R.string.play_all);
        }

        // ── RecyclerView ──
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager());
        // ── Load data ──
        if (mode == 2) {
            titleView.setText(R.string.playlists);
            PlaylistLoader loader = (PlaylistLoader) presenter;
            loader.loadPlaylists();

        } else if (mode == 3) {
            if (artist != null) {
                titleView.setText(artist.getArtistName());
                PlaylistLoader loader = (PlaylistLoader) presenter;
                PlaylistView playlistView = (PlaylistView) loader.view;
                if (playlistView != null) {
                    ((MusicDetailDialog) playlistView).showMusic(artist.getMusicList());
                }
            }

        } else if (mode == 1) {
            if (playlist != null) {
                titleView.setText(playlist.getPlaylistName());
                PlaylistLoader loader = (PlaylistLoader) presenter;
                loader.loadPlaylistSongs(playlist);
            }

        } else {
            dismiss();
        }

        // ── Search logic ──
        searchInput.addTextChangedListener(new SearchTextWatcher( this,3));

        return view;
    }

    @Override
    public final void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

}
