/*
 * Shows one album's songs in a title-less dialog. onCreateView picks from the shared MusicCache
 * set the songs whose album id matches the album field, keeps them all in songList and hands a
 * separate list, songs, to the adapter. The search icon swaps the title bar for the search field,
 * and text changes go to SearchTextWatcher kind 2 with this dialog as owner. Close swaps back and
 * runs ActionClickListener kind 8. The album field must be set before the view is created, or the
 * title stays unset and the list stays empty.
 */
package app.music.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.adapter.media.MusicListAdapter;
import app.base.ui.ActionClickListener;
import app.music.ui.SearchTextWatcher;
import cache.MusicCache;
import pvm.hd.video.player.R;
import pvm.hd.video.player.model.music.MusicAlbum;
import pvm.hd.video.player.model.music.MusicList;
import pvm.hd.video.player.util.ThemeHelper;

/** The songs of one album, in a full-screen dialog with a search field. */
public final class SongSearchDialog extends DialogFragment {
    /**
     * Set in onAttach and cleared in onDetach only while it still points at this dialog, so an
     * older dialog detaching cannot clear a newer one's reference.
     */
    public static SongSearchDialog instance;

    public Context context;
    public MusicAlbum album;
    /** The songs shown (the search filters them). */
    public List songs = new ArrayList();
    /** All songs of the album. */
    public ArrayList songList = new ArrayList();
    public MusicListAdapter adapter;
    public View searchButton;
    public View closeButton;
    public EditText searchField;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        instance = this;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Drops the dialog's title area and uses a light Material theme without an action bar.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Material_Light_NoActionBar);
    }

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.layout_music_list, container, false);
        // ThemeHelper is built from the context saved in onAttach, which is null until onAttach
        // has run.
        ThemeHelper theme = new ThemeHelper(context);
        root.findViewById(R.id.navBarColor).setBackgroundColor(theme.primaryColor);
        ImageView back = root.findViewById(R.id.btnBack);
        theme.tintImagePrimary(back);
        back.setOnClickListener(v -> dismiss());
        TextView title = root.findViewById(R.id.titleView);
        theme.setTextColorNormal(title);
        View searchLayout = root.findViewById(R.id.searchLayout);
        View titleLayout = root.findViewById(R.id.titleLayout);
        searchButton = root.findViewById(R.id.searchIcon);
        closeButton = root.findViewById(R.id.backIcon);
        searchField = root.findViewById(R.id.searchInput);
        theme.tintImagePrimary((ImageView) searchButton);
        theme.tintImagePrimary((ImageView) closeButton);
        theme.setTextColorNormal(searchField);
        // The shared music list layout has sort, more and progress views that play no part in this
        // dialog, so they are hidden.
        root.findViewById(R.id.sortIcon).setVisibility(View.GONE);
        root.findViewById(R.id.moreIcon).setVisibility(View.GONE);
        root.findViewById(R.id.progress_bar).setVisibility(View.GONE);
        // INVISIBLE keeps the title layout's space, so the search layout appears in place without
        // the rows shifting; focus then goes to the field.
        searchButton.setOnClickListener(v -> {
            searchLayout.setVisibility(View.VISIBLE);
            titleLayout.setVisibility(View.INVISIBLE);
            searchField.requestFocus();
        });
        closeButton.setOnClickListener(v -> {
            searchLayout.setVisibility(View.INVISIBLE);
            titleLayout.setVisibility(View.VISIBLE);
            // The title bar is restored first, then the click is passed on to ActionClickListener
            // kind 8 with this dialog and the clicked view.
            new ActionClickListener(8, this, v).onClick(v);
        });
        searchField.addTextChangedListener(new SearchTextWatcher(this, 2));

        if (album != null) {
            title.setText(album.getAlbumName());
            // The cast requires the cache's shared field to be a HashSet, so the songs come in the
            // set's own order. A song is kept only when its album id equals this album's: for
            // album id 7, a song with album id 7 is added and one with id 8 is skipped.
            for (Object item : (HashSet) MusicCache.getInstance().shared) {
                MusicList song = (MusicList) item;
                if (song.getAlbumId() == album.getAlbumId()) {
                    songList.add(song);
                }
            }
        }
        // songs is a separate list, so narrowing it during a search leaves songList, the whole
        // album, intact.
        songs = new ArrayList(songList);
        adapter = new MusicListAdapter(0);
        adapter.context = context;
        adapter.themeHelper = theme;
        RecyclerView list = root.findViewById(R.id.musicListView);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        adapter.updateList(songs);
        TextView empty = root.findViewById(R.id.emptyText);
        // The empty text follows songList, the whole album, not the filtered list.
        empty.setVisibility(songList.isEmpty() ? View.VISIBLE : View.GONE);
        return root;
    }
}
