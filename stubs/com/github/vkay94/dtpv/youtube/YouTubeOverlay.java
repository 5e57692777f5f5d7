/*
 * Stand-in for the DoubleTapPlayerView library's YouTubeOverlay (JitPack only, not to be had here): a small
 * working replacement with only the members the app calls. A double tap on the left third of the player seeks
 * back, on the right third forward, by ten seconds (the middle third is left to the app); the perform listener
 * is told when the overlay shows and hides again.
 */
package com.github.vkay94.dtpv.youtube;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Player;

public class YouTubeOverlay extends FrameLayout {
    /** Told when the overlay appears for a double tap and when it goes again. */
    public interface PerformListener {
        void showPlayerView();

        void hidePlayerView();
    }

    private static final long HIDE_DELAY_MS = 650;
    private Player player;
    private PerformListener performListener;
    private static final int SEEK_SECONDS = 10;
    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            if (performListener != null) {
                performListener.hidePlayerView();
            }
        }
    };

    public YouTubeOverlay(Context context) {
        this(context, null);
    }

    public YouTubeOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YouTubeOverlay player(Player player) {
        this.player = player;
        return this;
    }

    public YouTubeOverlay performListener(PerformListener listener) {
        this.performListener = listener;
        return this;
    }

    /** A double tap at x on a player view of the given width. */
    public void onDoubleTap(float x, int width) {
        // the middle third is the app's own (its double tap there plays or pauses)
        if (player == null || (x >= width / 3f && x <= width * 2 / 3f)) {
            return;
        }
        long step = SEEK_SECONDS * 1000L;
        long target = x < width / 3f ? player.getCurrentPosition() - step : player.getCurrentPosition() + step;
        long duration = player.getDuration();
        if (target < 0) {
            target = 0;
        } else if (duration > 0 && target > duration) {
            target = duration;
        }
        player.seekTo(target);
        if (performListener != null) {
            performListener.showPlayerView();
        }
        removeCallbacks(hideRunnable);
        postDelayed(hideRunnable, HIDE_DELAY_MS);
    }
}
