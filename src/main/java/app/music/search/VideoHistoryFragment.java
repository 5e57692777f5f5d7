/*
 * Lists videos from the VideoHistoryDbHelper table in a HistoryAdapter, in reverse order of the
 * query, under a heading that shows their count. On each resume the whole table is read into
 * items, reversed, given to the adapter and copied into AppUtils.musicItems. showHistoryState then
 * chooses between the list, a no-data message, and a message that points to settings when history
 * display is turned off. showLoading and hideLoading switch the adapter's adsEnabled flag rather
 * than a progress view.
 */
package app.music.search;

import prefs.PreferenceStore;

import app.search.adapter.HistoryAdapter;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteClosable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ui.NetworkStateFragment;
import player.PlayerHolder;
import app.db.VideoHistoryDbHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import pvm.hd.video.player.R;
import pvm.hd.video.player.model.video.VideoList;
import pvm.hd.video.player.util.AppUtils;
import pvm.hd.video.player.util.ThemeHelper;

public class VideoHistoryFragment extends NetworkStateFragment {

    /**
     * Reused across resumes: it is cleared and refilled each time, and the adapter holds this same
     * list, not a copy.
     */
    public final ArrayList items = new ArrayList<>();
    public Context context;
    public VideoHistoryDbHelper historyDatabase;
    public RecyclerView recyclerView;
    public HistoryAdapter adapter;
    public TextView emptyText;
    public TextView countText;
    public LinearLayout emptyLayout;
    public ThemeHelper uiHelper;
    /**
     * Keeps showLoading from setting adsEnabled and rebinding again while the flag is already set.
     */
    public boolean loading = false;

    @Override
    public final void hideLoading() {
        loading = false;
        HistoryAdapter historyAdapter = adapter;
        // adsEnabled follows loading, and every change to it rebinds all rows.
        historyAdapter.adsEnabled = false;
        historyAdapter.notifyDataSetChanged();
    }

    @Override
    public final void showLoading() {
        if (!loading) {
            loading = true;
            HistoryAdapter historyAdapter = adapter;
            historyAdapter.adsEnabled = true;
            historyAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
        // These helpers are created in onCreate, so uiHelper exists before onCreateView styles the
        // views with it.
        historyDatabase = new VideoHistoryDbHelper(context);
        uiHelper = new ThemeHelper(context);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.video_fragment_recently_history, container, false);
        emptyLayout = view.findViewById(R.id.empty_layout);
        countText = view.findViewById(R.id.video_count_text);
        emptyText = view.findViewById(2131362966);
        recyclerView = view.findViewById(2131362675);
        uiHelper.setTextColorNormal(countText);
        ImageView deleteButton = view.findViewById(R.id.delete_all_button);
        uiHelper.tintImagePrimary(deleteButton);
        uiHelper.setTextColorStroke(emptyText);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        Context adapterContext = context;
        HistoryAdapter historyAdapter = new HistoryAdapter();
        historyAdapter.videoViewType = 1;
        historyAdapter.adViewType = 3;
        historyAdapter.headerViewType = 4;
        historyAdapter.shownAds = new HashSet<>();
        historyAdapter.context = adapterContext;
        historyAdapter.adLoader = this;
        historyAdapter.videos = new ArrayList<>();
        historyAdapter.prefs = new PreferenceStore(adapterContext, 1);
        historyAdapter.styler = new ThemeHelper(adapterContext);
        adapter = historyAdapter;
        recyclerView.setAdapter(historyAdapter);
        deleteButton.setOnClickListener(new PlayerHolder(this, 1));
        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Clearing first prevents duplicate rows, because every resume reads the full table again.
        ArrayList previousItems = items;
        if (previousItems != null) {
            previousItems.clear();
        }

        SQLiteClosable database = historyDatabase.getReadableDatabase();

        // Every row of the table is read on the calling thread, each time the fragment resumes.
        Cursor cursor = historyDatabase.getReadableDatabase().rawQuery("SELECT * FROM VideoHistoryTable", null);

        try {
            while (cursor.moveToNext()) {
                int columnIndex = VideoHistoryDbHelper.DEFAULT_VALUE;
                long videoId = cursor.getLong(cursor.getColumnIndex("video_id"));
                String path = cursor.getString(cursor.getColumnIndex("video_path"));
                String name = cursor.getString(cursor.getColumnIndex("video_name"));
                long size = cursor.getLong(cursor.getColumnIndex("video_size"));
                long duration = cursor.getLong(cursor.getColumnIndex("video_duration"));
                VideoList video = new VideoList();
                video.setId(videoId);
                video.setPath(path);
                video.setDisplayName(name);
                video.setSize(size);
                video.setDuration(duration);
                items.add(video);
            }
        } catch (Throwable error) {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            database.close();
            throw error;
        }
        if (!cursor.isClosed()) {
            cursor.close();
        }
        database.close();

        // Reversing the query order turns rows A, B, C into the list C, B, A.
        Collections.reverse(items);
        HistoryAdapter historyAdapter = adapter;
        // AppUtils.musicItems gets its own copy, so the next resume's clear of items does not
        // empty it.
        AppUtils.musicItems = new ArrayList(items);
        historyAdapter.videos = items;
        historyAdapter.notifyDataSetChanged();

        showHistoryState(items);
        adapter.notifyDataSetChanged();

    }

    /** The heading's count and the list or its empty state, for these videos. */
    public final void showHistoryState(List items) {
        // The heading is the history title followed by the lib_videoCount string formatted with
        // the size; for three videos that string receives 3.
        String countLabel = this.getString(R.string.menu_history) + " " + this.getString(R.string.lib_videoCount, items.size());
        countText.setText(countLabel);
        new PreferenceStore(this.requireContext(), 1);
        // History is shown by default. When this preference is false, the list and emptyLayout are
        // hidden and the settings message appears, however many items there are.
        if (PreferenceStore.preferences.getBoolean("is_show_video_history", true)) {
            // An empty history hides both the list and emptyLayout and shows the no-data text.
            // Otherwise the list and emptyLayout become visible together.
            if (items.isEmpty()) {
                recyclerView.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.GONE);
                emptyText.setVisibility(View.VISIBLE);
                emptyText.setText(this.getResources().getString(R.string.empty_view_not_data));
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.VISIBLE);
                emptyText.setVisibility(View.GONE);
            }
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
            emptyText.setText(this.getResources().getString(R.string.empty_view_go_to_settings));
        }
    }
}
