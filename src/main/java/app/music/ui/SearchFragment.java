/*
 * Builds the music search panel. onCreateView copies every song of MusicCache's shared collection
 * into songs and gives the adapter its own copy. It then attaches SearchTextWatcher kind 0 to the
 * input and focuses it. The close button gets ClickListener kind 3 with this fragment.
 */
package app.music.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;

import app.adapter.media.MusicListAdapter2;
import app.base.ui.ClickListener;
import cache.MusicCache;
import pvm.hd.video.player.R;
import pvm.hd.video.player.model.music.MusicList;

/**
 * Home's music search: every song of the library, narrowed to the names that contain the typed text
 * (SearchTextWatcher kind 0); close (ClickListener kind 3) restores the list and leaves.
 */
public class SearchFragment extends Fragment {

    public Context context;
    public final ArrayList<MusicList> songs = new ArrayList<>();
    public MusicListAdapter2 adapter;
    public EditText searchInput;
    public RecyclerView recyclerView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_music_search, container, false);
        searchInput = root.findViewById(R.id.et_music_search);
        recyclerView = root.findViewById(R.id.rv_music_search);
        root.findViewById(R.id.iv_music_search_close).setOnClickListener(new ClickListener(this, 3));

        // Clearing first means each view creation holds one copy of the library rather than adding
        // to the last one.
        songs.clear();
        // The cast is unchecked, so the shared collection must hold only MusicList items; any
        // other element type fails later, when it is read as a MusicList.
        songs.addAll((Collection<MusicList>) MusicCache.getInstance().shared);
        adapter = new MusicListAdapter2(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // The adapter receives its own copy, so narrowing what it shows leaves songs whole.
        adapter.updateList(new ArrayList<>(songs));
        searchInput.addTextChangedListener(new SearchTextWatcher(this, 0));
        searchInput.requestFocus();
        return root;
    }
}
