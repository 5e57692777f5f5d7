/*
 * Runs music playback as a bound and started service around a single MediaPlayer that is created
 * in onCreate and released in onDestroy. Bound clients set the queue with setPlaylist and an
 * index, then call playCurrent; next, previous, play/pause and close also arrive as notification
 * Intents that onStartCommand dispatches to the same methods. Each state change updates the
 * attached player screen, if any, and then the notification and the broadcast. currentIndex is
 * copied into AppUtils.selectedIndex so other code can read the playing position.
 */
package pvm.hd.video.player.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.Virtualizer;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.Random;

import app.music.dialog.EqualizerState;
import binders.MusicBinder;
import prefs.PreferenceStore;
import pvm.hd.video.player.R;
import pvm.hd.video.player.activity.MusicPlayerActivity;
import pvm.hd.video.player.data.database.MyDatabase;
import pvm.hd.video.player.model.music.MusicHistory;
import pvm.hd.video.player.model.music.MusicList;
import pvm.hd.video.player.util.AppUtils;

/**
 * Background music playback: the queue, one MediaPlayer for the service's whole life (so the audio
 * session that the equalizer and the visualizer hang on stays the same), shuffle and repeat, the
 * play history, the foreground notification and the "RECEIVER_CURRENT_MUSIC" broadcast that the home
 * mini player listens to.
 */
public class MusicService extends Service implements MediaPlayer.OnCompletionListener {

    /**
     * Action of the local broadcast; its extras hold the current song, its index and whether it is
     * playing.
     */
    public static final String RECEIVER_CURRENT_MUSIC = "RECEIVER_CURRENT_MUSIC";
    /**
     * These four actions ride on the notification buttons' PendingIntents and are handled in
     * onStartCommand.
     */
    public static final String ACTION_PREVIOUS = "pvm.hd.video.player.music.PREVIOUS";
    public static final String ACTION_PLAY_PAUSE = "pvm.hd.video.player.music.PLAY_PAUSE";
    public static final String ACTION_NEXT = "pvm.hd.video.player.music.NEXT";
    public static final String ACTION_CLOSE = "pvm.hd.video.player.music.CLOSE";
    /**
     * Created on first use in showNotification, on API 26 and later only.
     */
    static final String CHANNEL_ID = "music_playback";
    static final int NOTIFICATION_ID = 1107;

    /** Off, repeat the current song, repeat the whole queue. */
    public static final int REPEAT_OFF = 0, REPEAT_ONE = 1, REPEAT_ALL = 2;

    public MediaPlayer mediaPlayer;
    public ArrayList<MusicList> musicList = new ArrayList<>();
    /**
     * Position in musicList; playCurrent resets it to 0 when it is out of range, and playNext and
     * playPrevious wrap it.
     */
    public int currentIndex;
    public MusicList currentSong;
    /**
     * Set from outside while the player screen is shown; every use checks for null, so no screen
     * just means no direct updates.
     */
    public MusicPlayerActivity playerActivity;
    public int repeatMode;
    public boolean shuffleEnabled;
    /** A track is prepared but not started yet; the player's seek bar starts it. */
    public boolean pendingStart;

    /**
     * Returned from onBind so that bound clients can reach this instance.
     */
    private final MusicBinder binder = new MusicBinder(this);
    private final Random random = new Random();

    @Override
    public void onCreate() {
        super.onCreate();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build());
        // Sends the end of each track to onCompletion, where repeat and auto play next are
        // decided.
        mediaPlayer.setOnCompletionListener(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, or an action other than the four constants, does nothing.
        String action = intent == null ? null : intent.getAction();
        if (ACTION_PREVIOUS.equals(action)) {
            playPrevious();
        } else if (ACTION_PLAY_PAUSE.equals(action)) {
            togglePlayPause();
        } else if (ACTION_NEXT.equals(action)) {
            playNext();
        } else if (ACTION_CLOSE.equals(action)) {
            // Pauses before broadcasting so receivers see playing as false; stopSelf ends the
            // service only once no client is bound.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
            broadcastCurrent();
            stopForeground(true);
            stopSelf();
        }
        // The system does not recreate the service after killing it.
        return START_NOT_STICKY;
    }

    public void setPlaylist(ArrayList<MusicList> list) {
        // Copies the list so later changes to the caller's list leave the queue alone;
        // currentIndex and the playing track are not touched.
        musicList = new ArrayList<>(list);
    }

    /** Plays the queue's song at {@link #currentIndex} from its start. */
    public void playCurrent() {
        // With an empty queue nothing plays and currentSong keeps its old value.
        if (musicList.isEmpty()) {
            return;
        }
        // An index left over from a longer queue falls back to the first song; for example, 5
        // after a 3-song setPlaylist becomes 0.
        if (currentIndex < 0 || currentIndex >= musicList.size()) {
            currentIndex = 0;
        }
        MusicList song = musicList.get(currentIndex);
        currentSong = song;
        AppUtils.selectedIndex = currentIndex;
        pendingStart = false;
        try {
            // reset is needed before setDataSource on a player that has been used; prepare is
            // synchronous, so the caller waits until the file is ready.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(this, Uri.parse(song.getUri()));
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            // an unreadable file: keep the queue, show the song as paused
        }
        // If any step above threw, the player is left unstarted and isPlaying() is false, yet the
        // screen, history, notification and broadcast are still updated for this song.
        if (playerActivity != null) {
            playerActivity.playTrack(song, currentIndex);
            playerActivity.updatePlayState(mediaPlayer.isPlaying());
        }
        recordHistory(song);
        showNotification();
        broadcastCurrent();
    }

    public void playTrack() {
        playCurrent();
    }

    public void togglePlayPause() {
        // Before any song has been set, the first press starts the queue at currentIndex instead
        // of resuming.
        if (currentSong == null) {
            playCurrent();
            return;
        }
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        } else {
            startPlayback();
        }
        if (playerActivity != null) {
            playerActivity.updatePlayState(mediaPlayer.isPlaying());
        }
        showNotification();
        broadcastCurrent();
    }

    /** Starts a prepared (or paused) player. */
    public void startPlayback() {
        pendingStart = false;
        mediaPlayer.start();
    }

    public void playNext() {
        if (musicList.isEmpty()) {
            return;
        }
        // Shuffle needs two songs to pick a different one; with one song the modulo below replays
        // it, since (0+1)%1 = 0.
        if (shuffleEnabled && musicList.size() > 1) {
            currentIndex = randomOtherIndex();
        } else {
            // Wraps from the last song to the first: in a 4-song queue, index 3 goes to 0.
            currentIndex = (currentIndex + 1) % musicList.size();
        }
        AppUtils.selectedIndex = currentIndex;
        playCurrent();
    }

    public void next() {
        playNext();
    }

    public void playPrevious() {
        if (musicList.isEmpty()) {
            return;
        }
        // In shuffle, previous also picks a random other song, not the one played before.
        if (shuffleEnabled && musicList.size() > 1) {
            currentIndex = randomOtherIndex();
        } else {
            // Adding size before the modulo keeps the result non-negative: index 0 in a 4-song
            // queue gives (0-1+4)%4 = 3.
            currentIndex = (currentIndex - 1 + musicList.size()) % musicList.size();
        }
        AppUtils.selectedIndex = currentIndex;
        playCurrent();
    }

    public void previous() {
        playPrevious();
    }

    /** Pushes the play state to the player screen; the screen's chosen song stays its own. */
    public void updateState() {
        // Does nothing when no screen is attached or no song has been set yet.
        if (playerActivity != null && currentSong != null) {
            playerActivity.updatePlayState(mediaPlayer.isPlaying());
        }
    }

    public void refreshState() {
        updateState();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (musicList.isEmpty()) {
            return;
        }
        // Settings' "auto play next" (on unless turned off) lets a song's end go on to another
        new PreferenceStore(this, 1);
        // The static preferences are read right after a PreferenceStore is constructed, and that
        // instance is not kept.
        boolean autoPlayNext = PreferenceStore.preferences.getBoolean("is_auto_play_next_music", true);
        // REPEAT_ONE overrides both the setting and shuffle and restarts the same song.
        if (repeatMode == REPEAT_ONE) {
            playCurrent();
        } else if (autoPlayNext && shuffleEnabled && musicList.size() > 1) {
            playNext();
        } else if (autoPlayNext && (currentIndex + 1 < musicList.size() || repeatMode == REPEAT_ALL)) {
            playNext();
        } else {
            // end of the queue, or no auto play next: stay on this song, stopped
            if (playerActivity != null) {
                playerActivity.updatePlayState(false);
            }
            showNotification();
            broadcastCurrent();
        }
    }

    private int randomOtherIndex() {
        // Draws from the size-1 other positions and shifts those at or past the current index up
        // by one: with 5 songs and currentIndex 2 it draws 0..3 and maps 2 to 3 and 3 to 4, so 2
        // is never returned.
        int index = random.nextInt(musicList.size() - 1);
        return index >= currentIndex ? index + 1 : index;
    }

    /** Adds the song to history_music_table (or moves it to the top); tracks outside the library are not kept. */
    private void recordHistory(MusicList song) {
        if (song.getId() < 0) {
            return;
        }
        MusicHistory history = new MusicHistory();
        history.setId(song.getId());
        // Each play writes the entry with position 0 and the current time, so a replay gets a
        // fresh date.
        history.setCurrentPosition(0);
        history.setDateAdded(System.currentTimeMillis());
        try {
            MyDatabase.getDatabase(this).musicHistoryDao().insert(history);
        } catch (RuntimeException e) {
            // history is best effort: playback goes on
        }
    }

    private void broadcastCurrent() {
        Intent intent = new Intent(RECEIVER_CURRENT_MUSIC);
        // currentSong can be null here, for example on close before any song was set; the index
        // and flag are sent either way.
        intent.putExtra(AppUtils.extraMusicSong, currentSong);
        intent.putExtra(AppUtils.extraMusicNumber, currentIndex);
        intent.putExtra(AppUtils.extraMusicPlaying, mediaPlayer.isPlaying());
        // A local broadcast reaches only receivers registered inside this app's process.
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private PendingIntent serviceAction(String action, int requestCode) {
        Intent intent = new Intent(this, MusicService.class).setAction(action);
        // FLAG_UPDATE_CURRENT replaces an existing PendingIntent's extras, and FLAG_IMMUTABLE is
        // required for PendingIntents from API 31 on.
        return PendingIntent.getService(this, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /** The foreground media notification; a tap opens the player on the current queue. */
    private void showNotification() {
        if (currentSong == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26; once created, the channel is found and not
        // created again.
        if (Build.VERSION.SDK_INT >= 26 && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.music_playback_channel), NotificationManager.IMPORTANCE_LOW));
        }
        // The queue goes into the open Intent as song ids rather than as MusicList objects.
        ArrayList<Long> ids = new ArrayList<>();
        for (MusicList song : musicList) {
            ids.add(song.getId());
        }
        Intent open = new Intent(this, MusicPlayerActivity.class);
        // NEW_TASK is needed to start an activity from a service, and SINGLE_TOP reuses a player
        // screen already on top instead of stacking another.
        open.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        open.putExtra(AppUtils.extraFromNotification, true);
        open.putExtra(AppUtils.extraMusicArray, ids);
        open.putExtra(AppUtils.extraMusicNumber, currentIndex);
        open.putExtra(AppUtils.extraMusicSong, currentSong);
        PendingIntent content = PendingIntent.getActivity(this, 0, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Read once so the icon, the label and the ongoing flag all agree; the compact view shows
        // actions 0 to 2 (previous, play/pause, next), and close shows only when expanded.
        boolean playing = mediaPlayer.isPlaying();
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_music_note)
                .setContentTitle(currentSong.getDisplayName())
                .setContentText(currentSong.getArtist())
                .setContentIntent(content)
                .setOngoing(playing)
                .setOnlyAlertOnce(true)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .addAction(R.drawable.ic_previous, getString(R.string.music_previous), serviceAction(ACTION_PREVIOUS, 1))
                .addAction(playing ? R.drawable.ic_pause : R.drawable.ic_play,
                        getString(playing ? R.string.music_pause : R.string.music_play), serviceAction(ACTION_PLAY_PAUSE, 2))
                .addAction(R.drawable.ic_next, getString(R.string.music_next), serviceAction(ACTION_NEXT, 3))
                .addAction(R.drawable.ic_close, getString(R.string.music_close), serviceAction(ACTION_CLOSE, 4))
                .setStyle(new androidx.media.app.NotificationCompat.MediaStyle().setShowActionsInCompactView(0, 1, 2))
                .build();
        // Enters the foreground on every update; when paused, it leaves the foreground but keeps
        // the notification (false) and posts it again, and since the notification is then not
        // ongoing it can be swiped away.
        startForeground(NOTIFICATION_ID, notification);
        if (!playing) {
            stopForeground(false);
            manager.notify(NOTIFICATION_ID, notification);
        }
    }

    @Override
    public void onDestroy() {
        stopForeground(true);
        // The effects are released before the player, and their static holders are nulled so no
        // later code reuses released objects.
        releaseEffects();
        mediaPlayer.release();
        super.onDestroy();
    }

    /**
     * Static because the effects live in EqualizerState's static fields, not on this service.
     */
    private static void releaseEffects() {
        Equalizer equalizer = EqualizerState.equalizer;
        BassBoost bassBoost = EqualizerState.bassBoost;
        Virtualizer virtualizer = EqualizerState.virtualizer;
        if (equalizer != null) equalizer.release();
        if (bassBoost != null) bassBoost.release();
        if (virtualizer != null) virtualizer.release();
        EqualizerState.equalizer = null;
        EqualizerState.bassBoost = null;
        EqualizerState.virtualizer = null;
    }
}
