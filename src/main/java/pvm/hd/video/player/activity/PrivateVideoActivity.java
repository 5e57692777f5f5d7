/*
 * Builds an empty HistoryAdapter list and then decides whether the screen is unlocked. It is
 * unlocked when the locker has just been passed, when no passcode is enabled, or when the locker
 * started with type 1 returns RESULT_OK for request code 1. Only while unlocked does onResume
 * start a thread running UiTask kind 20, and it does so on every resume, so the list is reloaded
 * after returning from another screen. A static instance field points at the live activity.
 */
package pvm.hd.video.player.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.adapter.media.HistoryAdapter;
import app.base.ui.UiTask;
import prefs.PreferenceStore;
import pvm.hd.video.player.R;
import pvm.hd.video.player.util.AppUtils;
import pvm.hd.video.player.util.ThemeHelper;

/**
 * The private videos: the files of AppUtils.privateVideoDir, listed by UiTask kind 20 behind the PIN of
 * PrivateVideoLockerActivity. A tap plays one (ItemClickListener kind 2); the row menu moves it back out or shows
 * its details (VideoInfoClickListener).
 */
public class PrivateVideoActivity extends AppCompatActivity {

    /**
     * Set in onCreate and cleared in onDestroy only if it still refers to this object, so a newer
     * instance created before the old one is destroyed keeps its reference.
     */
    public static PrivateVideoActivity instance;

    public Context context;
    public Activity currentActivity;
    public Context appContext;
    public ThemeHelper themeHelper;
    public HistoryAdapter adapter;
    public View emptyView;
    public RecyclerView listView;
    /**
     * Gates the list load in onResume; it is set only in onCreate or on a RESULT_OK from the
     * locker.
     */
    public boolean unlocked;

    /** One file of the private folder. */
    public static final class HiddenVideo {
        public final Context context;
        public final Uri uri;

        public HiddenVideo(Context context, Uri uri) {
            this.context = context;
            this.uri = uri;
        }
    }

    /** The file of a private video: its path is the file's uri. */
    public static File fileOf(pvm.hd.video.player.model.video.VideoList video) {
        String path = video.getPath();
        return path.startsWith("file:") ? new File(Uri.parse(path).getPath()) : new File(path);
    }

    /**
     * When AppUtils.privateVideoDir is still null, a new AppUtils is constructed before the folder
     * is read. File.listFiles returns null for a missing or unreadable folder, and that null is
     * passed on instead of an empty list, so callers must check it. Subfolders are skipped.
     * activity.appContext must already be set, which onCreate does.
     */
    public static List<HiddenVideo> listHiddenVideos(PrivateVideoActivity activity) {
        if (AppUtils.privateVideoDir == null) {
            new AppUtils();
        }
        File[] files = AppUtils.privateVideoDir.listFiles();
        if (files == null) {
            return null;
        }
        List<HiddenVideo> list = new ArrayList<>();
        for (File file : files) {
            if (file.isFile()) {
                list.add(new HiddenVideo(activity.appContext, Uri.fromFile(file)));
            }
        }
        return list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_private_video);
        instance = this;
        context = this;
        currentActivity = this;
        appContext = getApplicationContext();
        // The PreferenceStore is built before sharedPreferences is read in the passcode check
        // below.
        new PreferenceStore(this, 0);
        themeHelper = new ThemeHelper(this);
        emptyView = findViewById(R.id.private_empty_view);
        listView = findViewById(R.id.private_video_list);
        findViewById(R.id.private_back).setOnClickListener(v -> finish());
        adapter = new HistoryAdapter(1);
        adapter.context = this;
        // Starts empty; the list is filled only by the load that onResume starts.
        adapter.videoList = new ArrayList();
        adapter.styler = themeHelper;
        adapter.normalViewType = 0;
        adapter.emptyViewType = 1;
        adapter.adViewType = 2;
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setAdapter(adapter);
        // The static flag is cleared once used, so the next time the screen is opened the PIN is
        // asked for again.
        if (PrivateVideoLockerActivity.passed) {
            // the PIN was just set or entered: not asked twice
            PrivateVideoLockerActivity.passed = false;
            unlocked = true;
        } else if (PreferenceStore.sharedPreferences.getBoolean("is_passcode_enabled", false)) {
            // Type 1 puts the locker in unlock mode; request code 1 is the one onActivityResult
            // checks.
            Intent intent = new Intent(this, PrivateVideoLockerActivity.class);
            intent.putExtra("type", 1);
            startActivityForResult(intent, 1);
        } else {
            unlocked = true;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a back press from the locker, closes this
        // screen, so the list is not shown without the PIN.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                unlocked = true;
            } else {
                finish();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On return from the locker, onActivityResult runs before onResume, so unlocked is already
        // true for the first load. The first resume right after onCreate loads nothing while the
        // PIN is still pending.
        if (unlocked) {
            new Thread(new UiTask(this, 20)).start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }
}
