/*
 * Shows a list of songs in its own dialog window, with a title bar, search and sort, filled from a
 * playlist, an artist or the presenter. A constructor fixes mode and the data to show. onAttach
 * stores the context and the static instance, and onCreate builds the theme helper that the later
 * steps use. onCreateView binds and themes the views, builds the adapter from the saved sort
 * preferences and starts loading. Results arrive through showMusic, which keeps a copy in items
 * that the close-search action restores. Dismissal is forwarded to the opener's DismissCallback.
 */
package app.music.dialog;

import prefs.PreferenceStore;

import app.adapter.media.MusicListAdapter;
import app.base.presenter.BasePresenter;
import app.base.ui.PresenterActivity;
import app.compat.MultiTypeHandler;
import app.data.repo.SettingsHolder;
import app.listener.AlertDialogBuilder;
import app.music.presenter.PlaylistLoader;
import app.music.ui.SearchTextWatcher;
import app.contract.playlist.PlaylistView;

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
import androidx.fragment.app.DialogFragment;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import datastore.DialogHolder;

import java.util.ArrayList;
import java.util.List;

import pvm.hd.video.player.model.music.MusicArtist;
import pvm.hd.video.player.model.music.MusicList;
import pvm.hd.video.player.model.music.MusicPlaylist;
import pvm.hd.video.player.util.AppUtils;
import pvm.hd.video.player.util.ThemeHelper;

// Lists songs: mode 1 for a playlist, mode 3 for an artist, mode 2 loads its list through the presenter.
public final class MusicDetailDialog extends PresenterActivity implements PlaylistView {

    /**
     * Set only by a constructor: 1 for a playlist, 2 for the no-argument form, 3 for an artist.
     */
    public final int mode;

    /**
     * Filled in onAttach; createPresenter, onCreate and onCreateView all read it, so they need
     * attach to have run first.
     */
    public Context context;
    public DismissCallback dismissListener;

    public MusicPlaylist playlist;

    /**
     * Copy of the last list passed to showMusic; stays null until then.
     */
    public ArrayList items;

    public MusicArtist artist;

    public LinearLayout titleLayout;
    public TextView titleView;
    public TextView emptyText;

    public ImageView sortIcon;
    public ImageView moreIcon;
    public ImageView backIcon;
    public ImageView searchIcon;

    public RelativeLayout searchLayout;
    public EditText searchInput;

    public ProgressBar loadingBar;
    public RecyclerView recyclerView;

    public MusicListAdapter adapter;

    /**
     * Registered while the object is being built, because AndroidX requires
     * registerForActivityResult to be called before the fragment is created.
     */
    public final ActivityResultLauncher primaryLauncher = this.registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), (androidx.activity.result.ActivityResultCallback) new AlertDialogBuilder(this, 18));
    public final ActivityResultLauncher secondaryLauncher = this.registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), (androidx.activity.result.ActivityResultCallback) new DialogHolder(this, 16));

    public MusicList musicList = null;

    public int selectedIndex = -1;
    /**
     * Static reference overwritten on each attach, so it points at the most recently attached
     * dialog.
     */
    public static MusicDetailDialog instance;
    public ThemeHelper theme;

    /**
     * The list for this form comes from the presenter's loadPlaylists.
     */
    public MusicDetailDialog() {
        this.mode = 2;
    }

    public MusicDetailDialog(MusicPlaylist playlist, DismissCallback dismissListener) {
        this.mode = 1;
        this.dismissListener = dismissListener;
        this.playlist = playlist;
    }

    @Override
    public final BasePresenter createPresenter() {
        Context context = this.context;
        SettingsHolder dataSource = new SettingsHolder(context);
        PlaylistLoader presenter = new PlaylistLoader(this, 0);
        presenter.dataSource = dataSource;
        return presenter;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        instance = this;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here so onCreateDialog and onCreateView can theme their views with it.
        this.theme = new ThemeHelper(context);
        this.setStyle(DialogFragment.STYLE_NORMAL, 2131951959);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        // The window is null-checked before theming, since getWindow can return null.
        if (window != null) theme.applyWindowTheme(window);
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(2131558484, container, false);
        // Close button; action 0 dismisses the dialog.
        root.findViewById(2131362212).setOnClickListener(new ActionClickListener(this, 0));
        this.titleLayout = root.findViewById(2131362653);
        this.titleView = root.findViewById(2131362918);
        this.emptyText = root.findViewById(2131362969);
        this.sortIcon = root.findViewById(2131362283);
        this.moreIcon = root.findViewById(2131362281);
        this.backIcon = root.findViewById(2131362297);
        this.searchIcon = root.findViewById(2131362279);
        this.searchLayout = root.findViewById(2131362650);
        this.searchInput = root.findViewById(2131362084);
        this.loadingBar = root.findViewById(2131362398);
        this.recyclerView = root.findViewById(2131362677);

        ThemeHelper theme = this.theme;
        root.findViewById(2131362647).setBackgroundColor(theme.primaryColor);

        this.theme.tintImagePrimary((ImageView) root.findViewById(2131362212));

        this.theme.setStrokeBackground(searchInput);

        // theme stroke color for searchInput
        this.searchInput.setHintTextColor(theme.strokeColor);

        this.theme.setTextColorNormal(searchInput);

        this.theme.tintProgressBar(loadingBar);

        // normal text color for the title, stroke color for the empty text
        theme.setTextColorNormal(titleView);
        theme.setTextColorStroke(emptyText);

        // theme tint primary for following sortIcon, backIcon, searchIcon, moreIcon
        theme.tintImagePrimary(sortIcon);
        theme.tintImagePrimary(backIcon);
        theme.tintImagePrimary(searchIcon);
        theme.tintImagePrimary(moreIcon);

        this.sortIcon.setOnClickListener(new ActionClickListener(this, 1));
        this.searchIcon.setOnClickListener(new ActionClickListener(this, 2));
        // Action 3 falls through to the default branch, which closes the search bar.
        this.moreIcon.setOnClickListener(new ActionClickListener(this, 3));
        this.backIcon.setVisibility(View.GONE);
        Context context = this.context;
        MusicListAdapter adapter = new MusicListAdapter(1);
        adapter.context = context;
        // Each build of the view replaces AppUtils.cachedList with a new empty list.
        AppUtils.cachedList = new ArrayList<>();
        // Constructed ahead of the reads of the static PreferenceStore.prefs below; the instance
        // itself is not kept.
        new PreferenceStore(context, 1);
        adapter.themeHelper = new ThemeHelper(context);
        // With nothing saved, sorting uses type 0 and ascending false.
        adapter.sortType = PreferenceStore.prefs.getInt("MUSIC_SORT_TYPE", 0);
        adapter.ascending = PreferenceStore.prefs.getBoolean("MUSIC_SORT_ASCENDING", false);
        this.adapter = adapter;
        int mode = this.mode;
        if (mode == 1) {
            View header = LayoutInflater.from(this.context).inflate(2131558555, null);
            ((TextView) header.findViewById(2131362860)).setText(2131886533);
            ((TextView) header.findViewById(2131362857)).setText(2131886113);
        } else {
            ((TextView) LayoutInflater.from(this.context).inflate(2131558541, null).findViewById(2131362926))
                    .setText(2131886533);
        }

        // The adapter is attached before loading starts, so the list passed to showMusic goes to
        // an adapter already on screen.
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        if (mode == 2) {
            this.titleView.setText(2131886345);
            ((PlaylistLoader) presenter).loadPlaylists();
        } else if (mode == 3) {
            // An artist already carries its songs, so they are shown straight through the
            // presenter's view with no load step.
            MusicArtist artist = this.artist;
            if (artist != null) {
                this.titleView.setText(artist.getArtistName());
                PlaylistView playlistView = (PlaylistView) ((PlaylistLoader) presenter).view;
                if (playlistView != null) {
                    ((MusicDetailDialog) playlistView).showMusic(artist.getMusicList());
                }
            }
        } else if (mode == 1) {
            // A playlist's songs are loaded by the presenter, which is expected to answer through
            // showMusic.
            MusicPlaylist playlist = this.playlist;
            if (playlist != null) {
                this.titleView.setText(playlist.getPlaylistName());
                ((PlaylistLoader) presenter).loadPlaylistSongs(playlist);
            }
        } else {
            this.dismiss();
        }

        // The watcher is added last, after the views and the adapter exist.
        searchInput.addTextChangedListener(new SearchTextWatcher(this, 3));

        return root;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // The opener's callback runs only after the base class has handled the dismiss.
        super.onDismiss(dialog);
        DismissCallback listener = this.dismissListener;
        if (listener != null) {
            listener.onDismiss();
        }
    }

    /**
     * The MultiTypeHandler is stored as the DismissCallback, so it is called when this dialog
     * closes.
     */
    public MusicDetailDialog(MusicArtist artist, MultiTypeHandler dismissListener) {
        this.mode = 3;
        this.dismissListener = dismissListener;
        this.artist = artist;
    }

    public final void showMusic(List musicList) {
        // Copies the list; the adapter receives the caller's own list.
        items = new ArrayList<>(musicList);
        adapter.updateList(musicList);
        loadingBar.setVisibility(View.GONE);

        // An empty list shows the empty text and hides the list; the loading bar is hidden in both
        // cases.
        if (!items.isEmpty()) {
            emptyText.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            emptyText.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }
}
