/*
 * Hosts the home screen: a ViewPager2 with tabs, plus a mini player bar that mirrors the music
 * service's playback. onCreate finds and themes the views, links the pager to the TabLayout and
 * attaches four click listeners. Each onResume binds to MusicService and registers a local
 * receiver for "RECEIVER_CURRENT_MUSIC". onPause undoes both and drops the queued UI task.
 * onServiceConnected copies song, index, playing flag and list out of the service, then redraws
 * the bar through updateMiniPlayer. The static instance field lets other screens reach and finish
 * the live home screen.
 */
package pvm.hd.video.player.activity;

import adapters.HomePagerAdapter;

import app.listeners.HomeClickListener;
import app.listeners.HomePeriodicTask;
import app.listeners.HomePageChangeCallback;

import prefs.PreferenceStore;

import app.ads2.AdCallbackHelper;

import com.google.android.material.tabs.TabLayoutMediator;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager2.widget.ViewPager2;

import app.compat.MultiTypeHandler;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import app.reporting.DeviceReporter;

import binders.MusicBinder;

import com.facebook.internal.c_2;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import callbacks.PlayerHolder;

import config.AdConfig;

import pvm.hd.video.player.R;
import pvm.hd.video.player.model.music.MusicList;
import pvm.hd.video.player.services.MusicService;
import pvm.hd.video.player.util.AppUtils;
import pvm.hd.video.player.util.MediaUtil;
import pvm.hd.video.player.util.ThemeHelper;

public class HomeActivity extends BaseLanguageActivity implements ServiceConnection {
    /**
     * Set in onCreate and cleared in onDestroy only while it still points at this object;
     * LanguageActivity uses it to finish the old home screen when it relaunches home.
     */
    public static HomeActivity instance;
    public DeviceReporter deviceReporter;
    /**
     * Final, so its identity never changes; onServiceConnected refills it in place.
     */
    public final ArrayList<MusicList> playlist = new ArrayList<>();
    public AdCallbackHelper interstitialAd;
    /**
     * Null until onServiceConnected, and null again after onServiceDisconnected; unbinding in
     * onPause does not clear it.
     */
    public MusicService musicService;
    public MusicList currentMusic;
    public SharedPreferences prefs;
    public int currentPosition;
    public TabLayout tabLayout;
    public ViewPager2 pager;
    public ImageView menuButton;
    public ThemeHelper themeColors;

    public LinearLayout miniPlayerLayout;
    public ProgressBar progressBar;
    public ImageView playPauseButton;
    public ImageView albumArt;
    public TextView songTitle;
    public final String prefsName = "MyPrefs";
    public final Handler uiHandler = new Handler();
    public final Handler adHandler = new Handler();
    /**
     * Zero at start, so the first back press always shows the exit toast.
     */
    public long lastBackPressTime = 0;
    public boolean isPlaying = false;
    public boolean resumed = false;
    /**
     * Holds bindService's result, so onPause unbinds only after a bind that succeeded.
     */
    public boolean serviceBound = false;
    public final HomePeriodicTask uiUpdateTask = new HomePeriodicTask(this, 0);
    public final c_2 musicReceiver = new c_2(this, 3);
    /**
     * Keeps retryAdLoad to one pending adRetryTask post; resetAdLoading clears it.
     */
    public boolean adLoading = false;

    /**
     * Despite its name, this loads rather than shows: when ads and interstitials are enabled and
     * the c_2.n() check passes, it stores loadInterstitial("hd_home_inter") in interstitialAd;
     * otherwise it only logs and leaves the field as it was.
     */
    public static void showInterstitialIfReady(HomeActivity homeActivity) {
        if (AdConfig.adsEnabled && com.bumptech.glide.c_2.n() && AdConfig.interstitialEnabled) {
            homeActivity.interstitialAd = homeActivity.loadInterstitial("hd_home_inter");
        } else {
            Log.d("initAds", "is Init Fail");
        }
    }

    @Override
    public final void resetAdLoading() {
        adLoading = false;
    }


    public final HomePeriodicTask adRetryTask = new HomePeriodicTask(this, 1);

    @Override
    public final void retryAdLoad() {
        // This can keep adsEnabled or turn it off, never on: adsEnabled true with n() false gives
        // false.
        AdConfig.adsEnabled = com.bumptech.glide.c_2.n() && AdConfig.adsEnabled;
        Log.d("initAds", "home called networkAvailable: " + AdConfig.adsEnabled);
        try {
            // Calls made while a post is pending do nothing, so a burst of calls schedules one
            // retry 500 ms later.
            if (!adLoading) {
                adLoading = true;
                adHandler.postDelayed(adRetryTask, 500);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void handleBackPress() {
        long currentTime = System.currentTimeMillis();
        // Two presses within 2000 ms exit. Example: a press at 10000 ms shows the toast and
        // records 10000; a press at 11500 ms (gap 1500) finishes. A press at 12500 ms (gap 2500)
        // would instead toast again and record 12500.
        if (currentTime - lastBackPressTime > 2000) {
            lastBackPressTime = currentTime;
            Toast.makeText(this, getResources().getString(R.string.press_back_to_exit_toast), Toast.LENGTH_SHORT).show();
        } else {
            finish();
        }
    }

    /**
     * The pager's bottom margin follows the bar: raised while the bar shows, zero while it is
     * hidden. The cast requires the pager to sit in a RelativeLayout.
     */
    public final void updateMiniPlayer() {
        if (currentMusic != null) {
            Drawable defaultDrawable = themeHelper.getTintedDrawable(R.drawable.ic_music_note);
            // Decoded from the song's URI with 40 passed as size; Glide shows the tinted note
            // drawable as placeholder.
            Bitmap albumArtBitmap = MediaUtil.loadAlbumArt(this, Uri.parse(currentMusic.getUri()), 40);
            themeHelper.setPrimaryBackground(albumArt);
            Glide.with(this)
                    .load(albumArtBitmap)
                    .apply(new RequestOptions()
                            .placeholder(defaultDrawable))
                    .into(albumArt);
            songTitle.setText(currentMusic.getDisplayName());
            playPauseButton.setImageResource(isPlaying ? R.drawable.ic_pause : R.drawable.ic_play);
            miniPlayerLayout.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) pager.getLayoutParams();
            // Lifts the pager so its last rows are not covered by the visible bar.
            params.bottomMargin = (int) getResources().getDimension(R.dimen._75sdp);
            pager.setLayoutParams(params);
        } else {
            miniPlayerLayout.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) pager.getLayoutParams();
            params.bottomMargin = 0;
            pager.setLayoutParams(params);
        }
    }

    /**
     * Runs only when AdConfig.registrationConfig is set. It sends the given ad id, the device's
     * ANDROID_ID and a model/product/API string through deviceReporter, and queues the call with a
     * PlayerHolder callback.
     */
    public final void registerDeviceInfo(Activity activity, String adId) {
        if (AdConfig.registrationConfig != null){
            String deviceId = Settings.Secure.getString(
                    activity.getContentResolver(),
                    Settings.Secure.ANDROID_ID
            );
            int apiLevel = Build.VERSION.SDK_INT;
            // Example: model X and product Y on API 33 give "X : Y : API 33".
            String deviceInfo = Build.MODEL + " : " +
                    Build.PRODUCT + " : API " +
                    apiLevel;
            deviceReporter.report(adId, deviceId, deviceInfo)
                    .enqueue(new PlayerHolder(this, 13));
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before every findViewById below, or they return null.
        setContentView(R.layout.activity_home);
        setEdgetoEdg(findViewById(R.id.main_layout));

        getWindow().setNavigationBarColor(themeHelper.surfaceColor);
        setAppBackgroundColor(findViewById(R.id.main_layout));
        instance = this;
        themeColors = themeHelper;
        prefs = getSharedPreferences(prefsName, MODE_PRIVATE);
        themeHelper.tintImagePrimary(findViewById(R.id.menu_button));
        themeHelper.setTextColorNormal(findViewById(R.id.title_text));
        pager = findViewById(R.id.view_pager);
        tabLayout = findViewById(R.id.tab_layout);
        miniPlayerLayout = findViewById(R.id.info_bar);
        progressBar = findViewById(R.id.progress_bar);
        menuButton = findViewById(R.id.menu_button);
        playPauseButton = findViewById(R.id.play_pause_btn);
        songTitle = findViewById(R.id.song_title);
        albumArt = findViewById(R.id.album_art);

        ThemeHelper theme = themeHelper;
        tabLayout.setBackgroundColor(theme.surfaceColor);
        themeHelper.setSurfaceBackground(miniPlayerLayout);
        themeHelper.setTextColorNormal(songTitle);
        themeHelper.setOvalBackground(playPauseButton);
        themeHelper.tintImageWithTextColor(playPauseButton);
        ThemeHelper theme2 = themeHelper;
        progressBar.setProgressTintList(ColorStateList.valueOf(theme2.highlightColor));
        themeHelper.tintImagePrimary(findViewById(R.id.close_mini_player_btn));
        pager.setAdapter(new HomePagerAdapter(this, 2));
        // Swipes are off, so pages change only through the tabs linked below.
        pager.setUserInputEnabled(false);
        // attach needs the adapter set above; TabLayoutMediator rejects a pager without one.
        new TabLayoutMediator(tabLayout, pager, new MultiTypeHandler(this, 13)).attach();

        pager.registerOnPageChangeCallback(new HomePageChangeCallback(this));

        // Each view gets its own HomeClickListener selector value, from 0 to 3.
        menuButton.setOnClickListener(new HomeClickListener(this, 0));

        miniPlayerLayout.setOnClickListener(new HomeClickListener(this, 1));

        findViewById(R.id.close_mini_player_btn).setOnClickListener(new HomeClickListener(this, 2));

        playPauseButton.setOnClickListener(new HomeClickListener(this, 3));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // An older home screen destroyed after a newer one was created must not clear the newer
        // instance.
        if (instance == this) instance = null;
        LocalBroadcastManager.getInstance(this).unregisterReceiver(musicReceiver);
    }

    @Override
    public final void onPause() {
        super.onPause();
        resumed = false;
        LocalBroadcastManager.getInstance(this).unregisterReceiver(musicReceiver);
        // Clearing the flag lets the next onResume bind again.
        if (serviceBound) {
            unbindService(this);
            serviceBound = false;
        }
        // Stops queued UI updates while the screen is not in front.
        if (uiHandler != null) uiHandler.removeCallbacks(uiUpdateTask);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Constructs an AppUtils when the grant_all_permissions preference is true; the object is
        // not kept.
        if (PreferenceStore.sharedPreferences.getBoolean("grant_all_permissions", false)) {
            new AppUtils();
        }

        resumed = true;
        // Draws the bar from the last known song before the service answers; onServiceConnected
        // redraws it.
        updateMiniPlayer();
        // BIND_AUTO_CREATE creates the service if needed; the result decides whether onPause
        // unbinds.
        serviceBound = bindService(new Intent(this, MusicService.class), this, BIND_AUTO_CREATE);
        // Paired with the unregister in onPause, so the receiver listens only while the screen is
        // resumed.
        LocalBroadcastManager.getInstance(this).registerReceiver(musicReceiver, new IntentFilter("RECEIVER_CURRENT_MUSIC"));
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        MusicBinder binder = (MusicBinder) service;
        musicService = binder.service;
        currentMusic = musicService.currentSong;
        currentPosition = musicService.currentIndex;
        isPlaying = musicService.mediaPlayer.isPlaying();
        // Clearing before addAll keeps an exact copy of the service list, with nothing repeated
        // across reconnects.
        playlist.clear();
        playlist.addAll(musicService.musicList);
        updateMiniPlayer();
        // Called on the main thread, runOnUiThread runs the task at once.
        runOnUiThread(uiUpdateTask);
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        // Only the service reference is dropped; the copied song, index, flag and list keep their
        // last values.
        musicService = null;
    }
}
