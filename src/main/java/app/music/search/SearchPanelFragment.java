/*
 * Sets up the video search panel. onCreateView copies the library's videos from ConnectionHolder
 * into videos and gives the adapter its own copy. It then attaches SearchTextWatcher kind 1 to the
 * input and focuses it. The close button gets ClickListener kind 5 with this fragment.
 */
package app.music.search;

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

import app.base.ui.ClickListener;
import app.music.ui.SearchTextWatcher;
import app.search.adapter.VideoListAdapter;
import cache.ConnectionHolder;
import pvm.hd.video.player.R;

/**
 * Home's video search: every video of the library, narrowed to the names that contain the typed text
 * (SearchTextWatcher kind 1); close (ClickListener kind 5) restores the list and leaves.
 */
public class SearchPanelFragment extends Fragment {

    public Context context;
    /**
     * The full list used for searching. It is cleared and refilled on each view creation, so a
     * re-created view does not pile up duplicates.
     */
    public final ArrayList videos = new ArrayList<>();
    public VideoListAdapter adapter;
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
        View root = inflater.inflate(R.layout.fragment_video_search, container, false);
        searchInput = root.findViewById(R.id.et_video_search);
        recyclerView = root.findViewById(R.id.rv_video_search);
        root.findViewById(R.id.iv_video_search_close).setOnClickListener(new ClickListener(this, 5));

        videos.clear();
        videos.addAll(ConnectionHolder.getInstance().getVideos());
        adapter = new VideoListAdapter(requireActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // The adapter receives its own copy, so narrowing what it shows leaves videos whole.
        adapter.setVideos(new ArrayList<>(videos));
        searchInput.addTextChangedListener(new SearchTextWatcher(this, 1));
        searchInput.requestFocus();
        return root;
    }
}
