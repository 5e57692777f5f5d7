/*
 * Runs the full-screen music player: it shows the current track, binds to MusicService and hands
 * it the playlist and position this screen was opened with. onCreate and onNewIntent build the
 * playlist from the launching intent and set needsReload. That playlist is either a single content
 * URI or a list of song IDs resolved through MusicCache, with a single-song fallback. onResume
 * binds the service, and onServiceConnected then either pushes the playlist to the service or
 * adopts the service's index, before syncing the shuffle, repeat and play-state controls. onPause
 * clears the service's back-reference, removes the pending update task and unbinds. Button clicks
 * are forwarded to the service or open the queue, volume and equalizer dialogs; the audio effects
 * live in static EqualizerState fields, so later equalizer dialogs reuse them.
 */
package pvm.hd.video.player.activity;

import app.base.ui.UiTask;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import androidx.core.content.ContextCompat;

import androidx.core.graphics.drawable.DrawableCompat;

import config.AdConfig;

import app.ui.DialogWindows;

import prefs.PreferenceStore;

import app.adapter.media.ControlAdapterBase;
import app.adapter.media.PresetAdapter;

import app.listeners.MultiSeekBarListener;
import app.listeners.SeekBarListener;
import app.listeners.SeekStepClickListener;

import callbacks.PlayerHolder;

import app.ads2.BannerAdView2;

import binders.MusicBinder;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.AudioManager;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.Virtualizer;
import android.media.audiofx.Visualizer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.c_2;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Objects;

import app.media.AdStateListener;

import pvm.hd.video.player.R;
import pvm.hd.video.player.gradient.GradientImageView;
import pvm.hd.video.player.gradient.GradientSeekBar;
import pvm.hd.video.player.gradient.MusicPlayerGradientSeekBar;
import pvm.hd.video.player.model.music.MusicList;
import pvm.hd.video.player.services.MusicService;
import pvm.hd.video.player.util.MediaUtil;
import pvm.hd.video.player.util.ThemeHelper;
import pvm.hd.video.player.util.AppUtils;
import pvm.hd.video.player.view.AnalogController;
import pvm.hd.video.player.view.visualizer.BlobVisualizer;

import app.music.dialog.ActionArgs;
import app.music.dialog.EqualizerBandListener;
import app.music.dialog.EqualizerState;

import cache.MusicCache;

/**
 * Acts as both the click listener for every control and the ServiceConnection passed to
 * bindService, so a single instance receives all button clicks and bind callbacks.
 */
public class MusicPlayerActivity extends BaseLanguageActivity implements View.OnClickListener, ServiceConnection {

    public ImageView playPauseButton, shuffleButton, repeatButton, albumArt, favoriteButton;
    public TextView titleText, artistText, durationText, toolbarTitle, subtitleText;
    public MusicPlayerGradientSeekBar progressSeekBar;

    public ObjectAnimator rotationAnimator;
    public GradientImageView volumeButton, backButton, nextButton, previousButton, queueButton, equalizerButton;
    public MusicService musicService;
    public BlobVisualizer visualizer;

    /**
     * Filled from the launching intent and cleared and refilled in place rather than replaced,
     * since the field is final. The same instance is given to the service through setPlaylist and
     * to the queue adapter.
     */
    public final ArrayList<MusicList> playlist = new ArrayList<>();
    /**
     * Position in playlist taken from the intent extra without clamping. onCreate only updates the
     * views when 0 <= index < size, and onServiceConnected checks the upper bound before comparing
     * tracks.
     */
    public int currentIndex;

    /**
     * Only used in onPause to drop any pending posts of updateRunnable.
     */
    public final Handler handler = new Handler();
    /**
     * Set whenever an intent supplies a playlist. onServiceConnected pushes playlist and
     * currentIndex to the service only while this is true and then clears it; otherwise it takes
     * the service's index instead.
     */
    public boolean needsReload = false;

    /**
     * Cycles 0, 1, 2, 0 on each repeat click: 1 shows the repeat-one icon, 2 the repeat-queue icon
     * and 0 the off icon. The value is copied to the service on click and read back from it on
     * connect.
     */
    public int repeatMode = 0;
    /**
     * Receives the current music-stream volume whenever the volume dialog opens.
     */
    public int defaultRepeatMode = 3;
    /**
     * Holds the AdStateListener built for the most recently opened queue sheet, with that sheet
     * and its adapter.
     */
    public AdStateListener queueDialogHolder;

    /**
     * Looks up and themes the views, loads the playlist from the intent, starts the service and
     * begins the album-art spin. Binding is left to onResume, which always follows onCreate.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_music);
        setEdgetoEdg(findViewById(R.id.relativeLayout));
        setAppBackgroundColor(findViewById(R.id.relativeLayout));
        playPauseButton = findViewById(R.id.btn_play_pause);
        previousButton = findViewById(R.id.btn_prev);
        nextButton = findViewById(R.id.btn_next);

        toolbarTitle = findViewById(R.id.tv_toolbar_title);
        titleText = findViewById(R.id.tv_title);
        artistText = findViewById(R.id.tv_artist);
        subtitleText = findViewById(R.id.tv_subtitle);
        durationText = findViewById(R.id.tv_duration);
        progressSeekBar = findViewById(R.id.progress_bar);
        albumArt = findViewById(R.id.iv_album_art);
        backButton = findViewById(R.id.btn_back);

        favoriteButton = findViewById(R.id.btn_favorite);
        repeatButton = findViewById(R.id.btn_repeat);
        volumeButton = findViewById(R.id.btn_volume);
        queueButton = findViewById(R.id.btn_queue);
        shuffleButton = findViewById(R.id.btn_shuffle);
        equalizerButton = findViewById(R.id.btn_equalizer);
        visualizer = findViewById(R.id.visualizer);
        // All ten controls share this activity as listener; onClick tells them apart by view id.
        this.playPauseButton.setOnClickListener(this);
        this.previousButton.setOnClickListener(this);
        this.nextButton.setOnClickListener(this);
        this.backButton.setOnClickListener(this);
        this.favoriteButton.setOnClickListener(this);
        this.repeatButton.setOnClickListener(this);
        this.volumeButton.setOnClickListener(this);
        this.queueButton.setOnClickListener(this);
        this.shuffleButton.setOnClickListener(this);
        this.equalizerButton.setOnClickListener(this);

        themeHelper.setTextColorNormal(titleText);
        themeHelper.tintImagePrimary(shuffleButton);
        themeHelper.tintImagePrimary(repeatButton);
        themeHelper.setTextColorNormal(toolbarTitle);
        themeHelper.setTextColorStroke(artistText);
        themeHelper.setTextColorNormal(subtitleText);
        themeHelper.setTextColorNormal(durationText);
        themeHelper.tintImageWithTextColor(playPauseButton);
        themeHelper.setOvalBackground(playPauseButton);
        visualizer.setColor(themeHelper.highlightColor);

        progressSeekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 1));
        Intent intent = getIntent();
        if (intent != null) {
            playlist.clear();
            intent = getIntent();
            // A data URI means a single file was opened: the playlist is just that track at index
            // 0. Previous and next are disabled and dimmed to half alpha because there is nothing
            // to step to.
            if (intent.getData() != null) {
                playlist.add(MediaUtil.getMusicList(this, intent.getData()));
                currentIndex = 0;
                titleText.setText(MediaUtil.getTitle(this, intent.getData()));
                toolbarTitle.setText(MediaUtil.getTitle(this, intent.getData()));
                artistText.setText(MediaUtil.getArtist(this, intent.getData()));
                Glide.with(this).load(MediaUtil.loadAlbumArt(this, intent.getData(), 280)).placeholder(R.drawable.art_fallback_music).circleCrop().into(albumArt);
                previousButton.setEnabled(false);
                nextButton.setEnabled(false);
                previousButton.setAlpha(0.5f);
                nextButton.setAlpha(0.5f);
            } else {
                // Otherwise the intent carries song IDs, each resolved through MusicCache; IDs
                // with no cached entry are skipped, so positions can shift. Example: IDs [5, 7, 9]
                // with 7 missing gives a two-item playlist, and an index extra of 2 then fails the
                // bounds check below.
                ArrayList<Long> ids = (ArrayList<Long>) intent.getSerializableExtra(AppUtils.extraMusicArray);

                if (ids != null) {
                    for (Long id : ids) {
                        MusicList musicList = MusicCache.getInstance().getMusic(id);
                        if (musicList != null) {
                            playlist.add(musicList);
                        }
                    }
                }
                // The single-song extra is used only when no ID resolved to a cached song.
                MusicList fallbackSong = (MusicList) intent.getSerializableExtra(AppUtils.extraMusicSong);
                if (playlist.isEmpty() && fallbackSong != null) {
                    playlist.add(fallbackSong);
                }
                // The index defaults to 0, but the views are filled only when it is in range. With
                // an empty playlist, 0 < 0 fails and the layout's own texts stay; the service is
                // still started and needsReload still set.
                currentIndex = intent.getIntExtra(AppUtils.extraMusicNumber, 0);
                if (currentIndex >= 0 && currentIndex < playlist.size()) {
                    showFavorite(MediaUtil.isMusicFavorite(playlist.get(currentIndex).getId()));
                    displayCurrentTrack();
                }
            }
        }

        // Makes the first service connection hand this playlist and index to the service.
        needsReload = true;
        // startService throws IllegalStateException when Android does not allow the app to start a
        // service at that moment; the exception is dropped and binding in onResume still creates
        // the service.
        try {
            startService(new Intent(this, MusicService.class));
        } catch (IllegalStateException ignore) {
        }


        // One full 0-360 degree turn every 10000 ms, repeating forever with a linear interpolator
        // so the spin speed is constant. updatePlayState and onServiceConnected pause and resume
        // it to follow playback.
        rotationAnimator = ObjectAnimator.ofFloat(albumArt, View.ROTATION, 0f, 360f).setDuration(10000);
        rotationAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        rotationAnimator.setInterpolator(new LinearInterpolator());
        rotationAnimator.start();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        boolean fromNotification = intent.getBooleanExtra(AppUtils.extraFromNotification, false);
        // The notification path resolves IDs and falls back exactly as onCreate does, but leaves
        // the previous and next buttons in whatever enabled state they already have.
        if (fromNotification) {
            playlist.clear();
            ArrayList<Long> ids = (ArrayList<Long>) intent.getSerializableExtra(AppUtils.extraMusicArray);

            if (ids != null) {
                for (Long id : ids) {
                    MusicList musicList = MusicCache.getInstance().getMusic(id);
                    if (musicList != null) {
                        playlist.add(musicList);
                    }
                }
            }
            MusicList fallbackSong = (MusicList) intent.getSerializableExtra(AppUtils.extraMusicSong);
            if (playlist.isEmpty() && fallbackSong != null) {
                playlist.add(fallbackSong);
            }
            // Not bounds-checked here; onServiceConnected only compares tracks when the index is
            // below the playlist size.
            currentIndex = intent.getIntExtra(AppUtils.extraMusicNumber, 0);

        } else {
            if (intent.getData() != null) {
                playlist.clear();
                playlist.add(MediaUtil.getMusicList(this, intent.getData()));
                currentIndex = 0;
            }
        }
        needsReload = true;

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_favorite) {
            // Toggles the persisted favourite flag of the service's current song, not
            // playlist[currentIndex], and redraws the heart to match.
            if (musicService != null && musicService.currentSong != null) {
                long songId = musicService.currentSong.getId();
                if (!MediaUtil.isMusicFavorite(songId)) {
                    MediaUtil.setMusicFavorite(songId, true);
                    showFavorite(true);
                } else {
                    MediaUtil.setMusicFavorite(songId, false);
                    showFavorite(false);
                }
            }

        } else if (v.getId() == R.id.btn_play_pause) {
            if (musicService != null) {
                musicService.togglePlayPause();
            }

        } else if (v.getId() == R.id.btn_prev) {
            // After the service changes track, the labels are refreshed from
            // AppUtils.selectedIndex rather than currentIndex, so that shared index must already
            // point into this playlist.
            if (musicService != null) {
                musicService.playPrevious();
                displayDefaultTrack();
            }

        } else if (v.getId() == R.id.btn_next) {
            if (musicService != null) {
                musicService.playNext();
                displayDefaultTrack();
            }
        } else if (v.getId() == R.id.btn_back) {
            finish();
        } else if (v.getId() == R.id.btn_queue) {
            // An empty queue does nothing, and a single-track queue shows a toast instead of a
            // sheet, since there is nothing else to pick.
            if (playlist.isEmpty()) {
                return;
            }
            if (playlist.size() == 1) {
                Toast.makeText(this, R.string.no_more_songs, Toast.LENGTH_SHORT).show();
                return;
            }
            // Captured so the adapter highlights the current track and the list opens scrolled to
            // it.
            int currPosition = currentIndex;
            PlayerHolder holder = new PlayerHolder(this, 14);
            AdStateListener dialogHolder = new AdStateListener(28);

            final BottomSheetDialog sheet = new BottomSheetDialog(MusicPlayerActivity.this);
            // The sheet is stored in the holder next to the adapter set below, so both can be
            // reached through queueDialogHolder.
            dialogHolder.dialog = sheet;
            sheet.requestWindowFeature(Window.FEATURE_NO_TITLE);
            sheet.setContentView(R.layout.fragment_music_control);
            // The window wraps its content at the bottom of the screen with a transparent window
            // background, so only the layout's own background drawable shows.
            Objects.requireNonNull(sheet.getWindow()).setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            sheet.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            sheet.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            sheet.getWindow().setGravity(Gravity.BOTTOM);

            if (playlist == null || playlist.isEmpty()) {
                sheet.dismiss();
            } else {
                ControlAdapterBase songsAdapter = new ControlAdapterBase();
                songsAdapter.activity = this;
                // The adapter receives this activity and its playlist instance directly, plus a
                // fresh ThemeHelper for row colours.
                songsAdapter.songs = playlist;
                songsAdapter.selectedPosition = currPosition;
                songsAdapter.owner = holder;
                songsAdapter.themeHelper = new ThemeHelper(this);
                dialogHolder.adapter = songsAdapter;

                RecyclerView recyclerView = sheet.findViewById(R.id.music_RV);
                recyclerView.setAdapter(songsAdapter);
                recyclerView.setLayoutManager(new LinearLayoutManager(MusicPlayerActivity.this));
                recyclerView.scrollToPosition(currPosition);

                // Colours come from PreferenceStore. The custom strings under
                // "app_icon_tint_color" and "ads_bg_color" are checked with isValidColor and
                // replaced by the resource defaults when invalid, because Color.parseColor throws
                // IllegalArgumentException on an unparseable string.
                PreferenceStore preferenceStore = new PreferenceStore(this, 1);
                PreferenceStore.prefs.getInt("theme_type", 0);
                String themeColor = preferenceStore.getThemeColor();
                int themeColorInt = Color.parseColor(themeColor);
                String appIconTintColor = PreferenceStore.prefs.getString("app_icon_tint_color", preferenceStore.getColorString(R.color.app_icon_tint_color));

                appIconTintColor = !PreferenceStore.isValidColor(appIconTintColor) ? preferenceStore.getColorString(R.color.app_icon_tint_color) : appIconTintColor;
                @ColorInt int backgroundTintColor = android.graphics.Color.parseColor(appIconTintColor);
                String mainTextColor = preferenceStore.getNormalColor();
                @ColorInt int mainTextColorInt = Color.parseColor(mainTextColor);

                String mainBackgroundColor = preferenceStore.getMainBackgroundColor();
                @ColorInt int mainBackgroundColorInt = Color.parseColor(mainBackgroundColor);
                String subtextColor = preferenceStore.getSubtextColor();
                @ColorInt int subtextColorInt = Color.parseColor(subtextColor);
                String buttonBackgroundColor = preferenceStore.getButtonBackgroundColor();
                @ColorInt int buttonBackgroundColorInt = Color.parseColor(buttonBackgroundColor);
                String buttonTextColor = preferenceStore.getButtonTextColor();
                @ColorInt int buttonTextColorInt = Color.parseColor(buttonTextColor);
                String cardColor = preferenceStore.getCardColor();
                @ColorInt int cardColorInt = Color.parseColor(cardColor);
                String quoteTextColor = preferenceStore.getQuoteTextColor();
                @ColorInt int quoteTextColorInt = Color.parseColor(quoteTextColor);
                String appAdsBg = PreferenceStore.prefs.getString("ads_bg_color", preferenceStore.getColorString(R.color.hd_ads_bg_color));
                if (!PreferenceStore.isValidColor(appAdsBg)) {
                    appAdsBg = preferenceStore.getColorString(R.color.hd_ads_bg_color);
                }
                @ColorInt int appAdsBgInt = android.graphics.Color.parseColor(appAdsBg);

                View mainBackground = sheet.findViewById(R.id.background);
                Objects.requireNonNull(mainBackground);
                // The cast requires the layout's background view to use a GradientDrawable;
                // recolouring it to the card colour keeps its shape, whereas any other drawable
                // type would throw ClassCastException.
                GradientDrawable gradientDrawable = (GradientDrawable) mainBackground.getBackground();
                gradientDrawable.setColor(ColorStateList.valueOf(cardColorInt));
                mainBackground.setBackground(gradientDrawable);
                // Main logo tinting
                ImageView musicImageView = sheet.findViewById(R.id.imageview);
                // requireNonNull fails fast with a NullPointerException if the sheet layout lacks
                // this view.
                Objects.requireNonNull(musicImageView);
                musicImageView.setImageTintList(ColorStateList.valueOf(backgroundTintColor));

                // Other text color
                TextView musicTextView = sheet.findViewById(R.id.musicControl);
                Objects.requireNonNull(musicTextView);
                musicTextView.setTextColor(mainTextColorInt);
            }
            // Stored before show so the holder for the visible sheet is reachable while it is
            // open.
            queueDialogHolder = dialogHolder;
            sheet.show();

        } else if (v.getId() == R.id.btn_shuffle) {
            // The shuffle state lives in the button's activated flag and is flipped on every
            // click. It is pushed to the service when bound, and the button is reset from the
            // service's flag on every connect.
            boolean shuffle = !shuffleButton.isActivated();
            shuffleButton.setActivated(shuffle);
            if (musicService != null) {
                musicService.shuffleEnabled = shuffle;
            }

        } else if (v.getId() == R.id.btn_repeat) {
            // Example: 0 becomes 1 with the highlighted repeat-one icon, 1 becomes 2 with
            // repeat-queue, and any other value returns to 0 with the plainly tinted off icon.
            if (repeatMode == 0) {
                repeatMode = 1;
                Drawable icon = themeHelper.getHighlightDrawable(R.drawable.ic_repeat_one);
                repeatButton.setImageDrawable(icon);

            } else if (repeatMode == 1) {
                repeatMode = 2;
                Drawable icon = themeHelper.getHighlightDrawable(R.drawable.ic_repeat_queue);
                repeatButton.setImageDrawable(icon);

            } else {
                repeatMode = 0;
                Drawable icon = themeHelper.getTintedDrawable(R.drawable.ic_repeat_off);
                repeatButton.setImageDrawable(icon);
            }
            if (musicService != null) {
                musicService.repeatMode = repeatMode;
            }
        } else if (v.getId() == R.id.btn_volume) {
            // The seek bar spans 0 to the STREAM_MUSIC maximum and starts at the current volume;
            // for example, a device maximum of 15 and current volume 9 gives max 15 and progress
            // 9. The plus and minus images step the seek bar up or down. If the activity is
            // finishing, show is skipped but the views are still wired.
            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_seekbar);
            Objects.requireNonNull(dialog.getWindow()).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            DialogWindows.setBackgroundAndGetAttributes(0, dialog.getWindow(), dialog).windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.setCanceledOnTouchOutside(true);
            if (!isFinishing()) {
                dialog.show();
            }
            GradientSeekBar volumeSeekBar = dialog.findViewById(R.id.seek_bar);
            ImageView increaseVolume = dialog.findViewById(R.id.increase_volume);
            ImageView decreaseVolume = dialog.findViewById(R.id.decrease_volume);
            themeHelper.setSurfaceBackground(dialog.findViewById(R.id.background));
            themeHelper.setTextColorNormal((TextView) dialog.findViewById(R.id.textView));
            themeHelper.tintImagePrimary(increaseVolume);
            themeHelper.tintImagePrimary(decreaseVolume);
            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            volumeSeekBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
            volumeSeekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
            defaultRepeatMode = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            volumeSeekBar.setOnSeekBarChangeListener(new MultiSeekBarListener(1, this, audioManager));
            increaseVolume.setOnClickListener(new SeekStepClickListener(this, volumeSeekBar, 1));
            decreaseVolume.setOnClickListener(new SeekStepClickListener(this, volumeSeekBar, 0));

        } else if (v.getId() == R.id.btn_equalizer) {
            // Without a bound service there is no player whose audio session the effects could
            // attach to.
            if (musicService == null) return;

            // The equalizer, bass boost and virtualizer below are created on this session id; -1
            // stands for no player.
            int audioSessionId = (musicService != null && musicService.mediaPlayer != null)
                    ? musicService.mediaPlayer.getAudioSessionId()
                    : -1;

            // Start state for this dialog
            EqualizerState st = new EqualizerState();
            // Five slots, filled in order from the five band seek bars in the dialog layout.
            st.bandSeekBars = new SeekBar[5];

            // Create Dialog
            Dialog dlg = new Dialog(this);
            st.dialog = dlg;
            dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dlg.setContentView(R.layout.dialog_equalizer);
            Objects.requireNonNull(dlg.getWindow()).setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            dlg.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dlg.getWindow().setGravity(Gravity.BOTTOM);
            dlg.setCanceledOnTouchOutside(true);

            // Same validated colour lookup as the queue sheet, but labels use the stroke colour
            // and the knob arcs use the highlight colour.
            PreferenceStore preferenceStore = new PreferenceStore(this, 1);
            PreferenceStore.prefs.getInt("theme_type", 0);
            String themeColor = preferenceStore.getThemeColor();
            @ColorInt int themeColorInt = Color.parseColor(themeColor);

            String appIconTintColor = PreferenceStore.prefs.getString("app_icon_tint_color", preferenceStore.getColorString(R.color.app_icon_tint_color));
            appIconTintColor = !PreferenceStore.isValidColor(appIconTintColor) ? preferenceStore.getColorString(R.color.app_icon_tint_color) : appIconTintColor;
            @ColorInt int backgroundTintColor = android.graphics.Color.parseColor(appIconTintColor);
            String mainTextColor = preferenceStore.getMainTextColor();
            @ColorInt int mainTextColorInt = Color.parseColor(mainTextColor);


            String mainBackgroundColor = preferenceStore.getStrokeColor();
            @ColorInt int mainBackgroundColorInt = Color.parseColor(mainBackgroundColor);

            String subtextColor = preferenceStore.getSubtextColor();
            @ColorInt int subtextColorInt = Color.parseColor(subtextColor);

            String buttonBackgroundColor = preferenceStore.getButtonBackgroundColor();
            @ColorInt int buttonBackgroundColorInt = Color.parseColor(buttonBackgroundColor);

            String buttonTextColor = preferenceStore.getHighlightColor();
            @ColorInt int buttonTextColorInt = Color.parseColor(buttonTextColor);

            String cardColor = preferenceStore.getCardColor();
            @ColorInt int cardColorInt = Color.parseColor(cardColor);

            String quoteTextColor = preferenceStore.getQuoteTextColor();
            @ColorInt int quoteTextColorInt = Color.parseColor(quoteTextColor);
            String appAdsBg = PreferenceStore.prefs.getString("ads_bg_color", preferenceStore.getColorString(R.color.hd_ads_bg_color));
            appAdsBg = !PreferenceStore.isValidColor(appAdsBg) ? preferenceStore.getColorString(R.color.hd_ads_bg_color) : appAdsBg;
            @ColorInt int appAdsBgInt = android.graphics.Color.parseColor(appAdsBg);
            // The stroke colour at half opacity
            int lowerColor = (mainBackgroundColorInt & 0x00FFFFFF) | 0x80000000;

            st.bassController = dlg.findViewById(R.id.bass);
            st.virtualizerController = dlg.findViewById(R.id.virtualizer);
            st.recyclerView = dlg.findViewById(R.id.custom_RV);
            st.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            st.bassController.setLabel(getResources().getString(R.string.bass));
            st.virtualizerController.setLabel(getResources().getString(R.string.virtualizer));
            st.bassController.setRoundColor(lowerColor);
            st.virtualizerController.setRoundColor(lowerColor);
            st.bassController.setRoundBorderColor(cardColorInt);
            st.virtualizerController.setRoundBorderColor(cardColorInt);
            // The paints are changed directly, which does not redraw the view, so each controller
            // is invalidated afterwards.
            st.bassController.arcPaint.setColor(buttonTextColorInt);
            st.bassController.indicatorPaint.setColor(buttonTextColorInt);
            st.bassController.invalidate();
            st.virtualizerController.arcPaint.setColor(buttonTextColorInt);
            st.virtualizerController.indicatorPaint.setColor(buttonTextColorInt);
            st.virtualizerController.invalidate();
            View mainBackground = dlg.findViewById(R.id.background);
            Objects.requireNonNull(mainBackground);
            GradientDrawable gradientDrawable = (GradientDrawable) mainBackground.getBackground();
            gradientDrawable.setColor(ColorStateList.valueOf(cardColorInt));
            mainBackground.setBackground(gradientDrawable);

            // Main logo tinting
            ImageView musicImageView = dlg.findViewById(R.id.iv_equalizer);
            Objects.requireNonNull(musicImageView);
            musicImageView.setImageTintList(ColorStateList.valueOf(backgroundTintColor));

            // Text color for all labels
            TextView bassLabel = dlg.findViewById(R.id.bassLabel);
            Objects.requireNonNull(bassLabel);
            // Every band and knob label gets the same half-opacity colour.
            bassLabel.setTextColor(lowerColor);

            TextView virtualizerLabel = dlg.findViewById(R.id.virtualizerLabel);
            Objects.requireNonNull(virtualizerLabel);
            virtualizerLabel.setTextColor(lowerColor);

            TextView bandOneLabel = dlg.findViewById(R.id.bandOneLabel);
            Objects.requireNonNull(bandOneLabel);
            bandOneLabel.setTextColor(lowerColor);

            TextView bandTwoLabel = dlg.findViewById(R.id.bandTwoLabel);
            Objects.requireNonNull(bandTwoLabel);
            bandTwoLabel.setTextColor(lowerColor);

            TextView bandThreeLabel = dlg.findViewById(R.id.bandThreeLabel);
            Objects.requireNonNull(bandThreeLabel);
            bandThreeLabel.setTextColor(lowerColor);

            TextView bandFourLabel = dlg.findViewById(R.id.bandFourLabel);
            Objects.requireNonNull(bandFourLabel);
            bandFourLabel.setTextColor(lowerColor);

            TextView bandFiveLabel = dlg.findViewById(R.id.bandFiveLabel);
            Objects.requireNonNull(bandFiveLabel);
            bandFiveLabel.setTextColor(lowerColor);
            // Each effect is created once at Integer.MAX_VALUE priority and kept in a static
            // EqualizerState field, so later dialogs reuse the same objects. If any effect is
            // unsupported, a toast is shown, the dialog is dismissed and the method returns;
            // effects created before the failure stay stored.
            if (EqualizerState.equalizer == null) {
                try {
                    EqualizerState.equalizer = new Equalizer(Integer.MAX_VALUE, audioSessionId);
                    EqualizerState.equalizer.setEnabled(true);
                } catch (UnsupportedOperationException e) {
                    Toast.makeText(this, R.string.unsupported_effects, Toast.LENGTH_SHORT).show();
                    st.dialog.dismiss();
                    return;
                }
            }
            if (EqualizerState.bassBoost == null) {
                try {
                    EqualizerState.bassBoost = new BassBoost(Integer.MAX_VALUE, audioSessionId);
                    EqualizerState.bassBoost.setEnabled(true);
                } catch (UnsupportedOperationException e) {
                    Toast.makeText(this, R.string.unsupported_effects, Toast.LENGTH_SHORT).show();
                    st.dialog.dismiss();
                    return;
                }
            }
            if (EqualizerState.virtualizer == null) {
                try {
                    EqualizerState.virtualizer = new Virtualizer(Integer.MAX_VALUE, audioSessionId);
                    EqualizerState.virtualizer.setEnabled(true);
                } catch (UnsupportedOperationException e) {
                    Toast.makeText(this, R.string.unsupported_effects, Toast.LENGTH_SHORT).show();
                    st.dialog.dismiss();
                    return;
                }
            }
            // Equalizer.getBandLevelRange gives the minimum and maximum band level in millibels.
            // Every band listener and the preset adapter share this pair.
            short minEQLevel = EqualizerState.equalizer.getBandLevelRange()[0];
            short maxEQLevel = EqualizerState.equalizer.getBandLevelRange()[1];
            // The freshly built SeekBar is always replaced by the layout's band_1 to band_5 seek
            // bar for i = 0..4. Each band listener receives its band index and the level range.
            for (short i = 0; i < 5; i++) {
                SeekBar seekBar = new SeekBar(MusicPlayerActivity.this);
                if (i == 0) seekBar = st.dialog.findViewById(R.id.band_1);
                else if (i == 1) seekBar = st.dialog.findViewById(R.id.band_2);
                else if (i == 2) seekBar = st.dialog.findViewById(R.id.band_3);
                else if (i == 3) seekBar = st.dialog.findViewById(R.id.band_4);
                else if (i == 4) seekBar = st.dialog.findViewById(R.id.band_5);
                st.bandSeekBars[i] = seekBar;
                seekBar.setOnSeekBarChangeListener(new EqualizerBandListener(st, i, minEQLevel, maxEQLevel, 0));
            }
            // Only bands the equalizer actually has are read, capped at five. Each level is turned
            // into a percentage: with min -1500, max 1500 and level 0, (0 + 1500) * 100 / 3000 =
            // 50. That value is stored as both the current and the saved band level and shown on
            // the seek bar.
            for (short i = 0; i < 5 && i < EqualizerState.equalizer.getNumberOfBands(); i++) {
                int levelPercent = (int) (((EqualizerState.equalizer.getBandLevel(i) - minEQLevel) * 100.0f) / (maxEQLevel - minEQLevel));
                EqualizerState.bandLevels[i] = (short) levelPercent;
                EqualizerState.savedBandLevels[i] = (short) levelPercent;
                st.bandSeekBars[i].setProgress(levelPercent);
            }
            st.bassController.setOnProgressChangedListener(new com.facebook.appevents.k_2(23));
            st.virtualizerController.setOnProgressChangedListener(new com.facebook.appevents.l(23));


            // Load presets
            ArrayList<String> presetNameList = new ArrayList<>();
            // One name per preset reported by the equalizer, in preset-index order, so list
            // position equals preset number.
            for (short i = 0; i < EqualizerState.equalizer.getNumberOfPresets(); i++) {
                presetNameList.add(EqualizerState.equalizer.getPresetName(i));
            }

            // Preset adapter
            ActionArgs args = new ActionArgs(st, this, minEQLevel, maxEQLevel);
            st.adapter = new PresetAdapter(this, presetNameList, args, EqualizerState.currentPreset);
            st.recyclerView.setAdapter(st.adapter);

            st.dialog.show();

        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        bindService(new Intent(this, MusicService.class), this, Context.BIND_AUTO_CREATE);
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (visualizer != null) {
            Visualizer audioVisualizer = visualizer.audioVisualizer;
            if (audioVisualizer != null) {
                audioVisualizer.release();
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (musicService != null) {
            musicService.playerActivity = null;
        }
        if (handler != null) {
            handler.removeCallbacks(updateRunnable);
        }
        unbindService(this);
    }

    /**
     * Pausing rather than cancelling the animator keeps the album art at its current angle, so
     * resuming continues the spin from there.
     */
    public final void updatePlayState(boolean isPlaying) {
        if (isPlaying) {
            playPauseButton.setImageResource(R.drawable.ic_pause);
            rotationAnimator.resume();
        } else {
            playPauseButton.setImageResource(R.drawable.ic_play);
            rotationAnimator.pause();
        }
    }

    /**
     * Shows the given track as now playing and records its position. Calling start on the animator
     * restarts the spin from 0 degrees.
     */
    public final void playTrack(MusicList musicList, int position) {
        currentIndex = position;
        titleText.setText(musicList.getDisplayName());
        toolbarTitle.setText(musicList.getDisplayName());
        artistText.setText(musicList.getArtist());
        Glide.with(this).load(MediaUtil.loadAlbumArt(this, Uri.parse(musicList.getUri()), 280)).placeholder(R.drawable.art_fallback_music).circleCrop().into(albumArt);
        boolean isFav = MediaUtil.isMusicFavorite(musicList.getId());
        showFavorite(isFav);
        playPauseButton.setImageResource(R.drawable.ic_pause);
        rotationAnimator.start();
    }

    /**
     * A filled heart tinted with the highlight colour marks a favourite; an outlined heart in the
     * icon tint marks a non-favourite. A null drawable is still set, which clears the image.
     */
    private void showFavorite(boolean isFav) {
        Drawable icon = ContextCompat.getDrawable(themeHelper.context, isFav ? R.drawable.ic_heart_filled : R.drawable.ic_heart_outlined);
        if (icon != null) {
            DrawableCompat.setTint(icon, isFav ? themeHelper.highlightColor : themeHelper.iconTintColor);
        }
        favoriteButton.setImageDrawable(icon);
    }

    /**
     * Requires currentIndex to be inside playlist; otherwise get throws IndexOutOfBoundsException.
     */
    public final void displayCurrentTrack() {
        titleText.setText(playlist.get(currentIndex).getDisplayName());
        toolbarTitle.setText(playlist.get(currentIndex).getDisplayName());
        artistText.setText(playlist.get(currentIndex).getArtist());
        Glide.with(this).load(MediaUtil.loadAlbumArt(this, Uri.parse(playlist.get(currentIndex).getUri()), 280)).placeholder(R.drawable.art_fallback_music).circleCrop().into(albumArt);
    }

    /**
     * Reads the track at AppUtils.selectedIndex, which must lie inside this activity's playlist.
     */
    public final void displayDefaultTrack() {
        titleText.setText(playlist.get(AppUtils.selectedIndex).getDisplayName());
        toolbarTitle.setText(playlist.get(AppUtils.selectedIndex).getDisplayName());
        artistText.setText(playlist.get(AppUtils.selectedIndex).getArtist());
        Glide.with(this).load(MediaUtil.loadAlbumArt(this, Uri.parse(playlist.get(AppUtils.selectedIndex).getUri()), 280)).placeholder(R.drawable.art_fallback_music).circleCrop().into(albumArt);
    }

    /**
     * Run through runOnUiThread on each connect and removed from handler in onPause.
     */
    public final UiTask updateRunnable = new UiTask(this, 18);

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        MusicBinder binder = (MusicBinder) service;
        musicService = binder.service;
        if (!playlist.isEmpty()) {
            musicService.playerActivity = this;
            int audioId = (musicService != null && musicService.mediaPlayer != null)
                    ? musicService.mediaPlayer.getAudioSessionId() : -1;
            // The visualizer is attached only when the service has a MediaPlayer to give a session
            // id.
            if (audioId != -1) visualizer.setAudioSessionId(audioId);
            runOnUiThread(updateRunnable);
            // The current song is captured before updateState runs, and the branches below depend
            // on it.
            MusicList activeTrack = musicService.currentSong;
            musicService.updateState();

            if (activeTrack != null) {
                // A fresh playlist from an intent replaces the service's playlist and index.
                // Otherwise the service's index wins, so a plain resume keeps whatever track the
                // service moved to.
                if (needsReload) {
                    musicService.setPlaylist(playlist);
                    musicService.currentIndex = currentIndex;
                    needsReload = false;
                } else {
                    currentIndex = musicService.currentIndex;
                }
                // When the track at the index differs from the one playing, playback switches to
                // it. Example: song A is playing and the new intent selects B at index 3, so
                // playCurrent runs. An index at or past the size skips the comparison and only
                // shows the playing track.
                if (currentIndex < playlist.size() && !activeTrack.equals(playlist.get(currentIndex))) {
                    musicService.playCurrent();
                } else {
                    titleText.setText(activeTrack.getDisplayName());
                    toolbarTitle.setText(activeTrack.getDisplayName());
                    artistText.setText(activeTrack.getArtist());
                    Glide.with(this).load(MediaUtil.loadAlbumArt(this, Uri.parse(activeTrack.getUri()), 280)).placeholder(R.drawable.art_fallback_music).circleCrop().into(albumArt);
                    boolean isFav = MediaUtil.isMusicFavorite(activeTrack.getId());
                    showFavorite(isFav);
                }
            } else {
                // No current song means nothing has played yet: the service gets the playlist, its
                // repeat mode is reset to 0 and playback starts.
                musicService.setPlaylist(playlist);
                musicService.currentIndex = currentIndex;
                musicService.repeatMode = 0;
                musicService.playCurrent();
            }
            // The shuffle and repeat controls are rebuilt from the service's values so they match
            // playback state set from other screens.
            shuffleButton.setActivated(musicService.shuffleEnabled);
            repeatMode = musicService.repeatMode;
            if (repeatMode == 1) {
                repeatButton.setImageDrawable(themeHelper.getHighlightDrawable(R.drawable.ic_repeat_one));
            } else if (repeatMode == 2) {
                repeatButton.setImageDrawable(themeHelper.getHighlightDrawable(R.drawable.ic_repeat_queue));
            } else {
                repeatButton.setImageDrawable(themeHelper.getTintedDrawable(R.drawable.ic_repeat_off));
            }
            // Assumes the service has a MediaPlayer by this point; the icon and spin follow
            // whether it is playing.
            if (musicService.mediaPlayer.isPlaying()) {
                rotationAnimator.resume();
                playPauseButton.setImageResource(R.drawable.ic_pause);
            } else {
                rotationAnimator.pause();
                playPauseButton.setImageResource(R.drawable.ic_play);
            }
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        if (musicService != null) {
            currentIndex = musicService.currentIndex;
        }
        musicService = null;
    }

    @Override
    public final void showBanner() {
        try {
            if (!bannerShown) {
                bannerShown = true;
                findViewById(R.id.frmAds).setVisibility(View.VISIBLE);
                if (AdConfig.adsEnabled && c_2.n()) {
                    ViewGroup container = findViewById(R.id.frmAds);
                    new BannerAdView2(this, container, "hd_music_banner", true).loadNextAd();
                }
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void hideBanner() {
        bannerShown = false;
        findViewById(R.id.frmAds).setVisibility(View.GONE);
    }

    /**
     * Guards showBanner so repeated calls do not load another ad while the banner is showing.
     */
    public boolean bannerShown = false;

    @Override
    public final void closeActivity() {
        finish();
    }
}
