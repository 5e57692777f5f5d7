/*
 * Dispatches clicks on HomeActivity's controls by mode, reading and changing the activity's shared
 * fields: pager, playlist, currentPosition, currentMusic, musicService and interstitialAd. Mode 0
 * adds a search fragment to fragment_container on the back stack. Mode 1 launches
 * MusicPlayerActivity with the playlist passed as song ids, showing the interstitial first when
 * ads are enabled and c_2.n() is true. Mode 2 pauses playback and clears the mini player. Any
 * other mode toggles play/pause on the music service.
 */
package app.listeners;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import config.AdConfig;
import app.music.search.SearchPanelFragment;
import app.music.ui.SearchFragment;
import pvm.hd.video.player.R;
import pvm.hd.video.player.activity.HomeActivity;
import pvm.hd.video.player.activity.MusicPlayerActivity;
import pvm.hd.video.player.model.music.MusicList;
import pvm.hd.video.player.util.AppUtils;

import java.util.ArrayList;

public final class HomeClickListener implements View.OnClickListener {

    // 0 = open search, 1 = open music player, 2 = close the mini player, anything else = play/pause
    public final int mode;

    public final HomeActivity activity;

    public HomeClickListener(HomeActivity activity, int mode) {

        this.mode = mode;

        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        if (mode == 0) {

            HomeActivity activity = this.activity;

            // Only pager page 1 opens SearchFragment; page 0 and every other page open
            // SearchPanelFragment.
            if (activity.pager.getCurrentItem() == 0) {

                FragmentManager fragmentManager = activity
                        .getSupportFragmentManager();

                FragmentTransaction fragmentTransaction =
                        fragmentManager.beginTransaction();

                // The fragment is added rather than replaced, so the current content stays under
                // it, and no tag is given.
                fragmentTransaction.add(
                        R.id.fragment_container,
                        new SearchPanelFragment(),
                        null
                );

                // With the transaction on the back stack, Back pops the search fragment and
                // returns to the page underneath.
                fragmentTransaction.addToBackStack(null);

                fragmentTransaction.commit();

            } else if (activity.pager.getCurrentItem() == 1) {

                FragmentManager fragmentManager = activity
                        .getSupportFragmentManager();

                FragmentTransaction fragmentTransaction =
                        fragmentManager.beginTransaction();

                fragmentTransaction.add(
                        R.id.fragment_container,
                        new SearchFragment(),
                        null
                );

                fragmentTransaction.addToBackStack(null);

                fragmentTransaction.commit();

            } else {

                FragmentManager fragmentManager = activity
                        .getSupportFragmentManager();

                FragmentTransaction fragmentTransaction =
                        fragmentManager.beginTransaction();

                fragmentTransaction.add(
                        R.id.fragment_container,
                        new SearchPanelFragment(),
                        null
                );

                fragmentTransaction.addToBackStack(null);

                fragmentTransaction.commit();
            }

        } else if (mode == 1) {

            HomeActivity homeActivity = activity;
            // The player takes the queue as song ids
            ArrayList<Long> musicIds = new ArrayList<>();
            // Ids keep playlist order, so index currentPosition names the same song in musicIds as
            // in playlist.
            for (MusicList music : homeActivity.playlist) musicIds.add(music.getId());

            if (!homeActivity.playlist.isEmpty()) {
                // The ad path is taken only when all three hold: ads enabled, c_2.n() true and an
                // interstitial present. Otherwise control falls through to the direct launch
                // below.
                if (AdConfig.adsEnabled && com.bumptech.glide.c_2.n()) {
                    if (homeActivity.interstitialAd != null) {
                        // The player is opened once the ad is done
                        homeActivity.interstitialAd.showAd(() -> {
                            Intent intent = new Intent(homeActivity, MusicPlayerActivity.class);
                            intent.putExtra(AppUtils.extraFromNotification, true);
                            intent.putExtra(AppUtils.extraMusicNumber, homeActivity.currentPosition);
                            intent.putExtra(AppUtils.extraMusicArray, musicIds);
                            intent.putExtra(AppUtils.extraMusicSong, homeActivity.currentMusic);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            homeActivity.startActivity(intent);
                        });
                        // Returning here keeps the direct launch below from also running, which
                        // would open the player a second time.
                        return;
                    }
                }
                // These are the same extras as in the ad callback: fromNotification true, the
                // position, the id list and the current song. SINGLE_TOP reuses a player already
                // on top instead of stacking another copy.
                Intent intent = new Intent(homeActivity, MusicPlayerActivity.class);
                intent.putExtra(AppUtils.extraFromNotification, true);
                intent.putExtra(AppUtils.extraMusicNumber, homeActivity.currentPosition);
                intent.putExtra(AppUtils.extraMusicArray, musicIds);
                intent.putExtra(AppUtils.extraMusicSong, homeActivity.currentMusic);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                homeActivity.startActivity(intent);
            } else {
                // With an empty playlist nothing is launched; only a debug line is logged.
                Log.d("asddewdsd", "Music Lien Empty");
            }

        } else if (mode == 2) {

            // A null service means there is nothing to stop, so the click does nothing.
            if (activity.musicService != null) {

                // The pause is guarded by isPlaying, so a player that is already paused or idle is
                // left as it is.
                if (activity.musicService.mediaPlayer.isPlaying()) {
                    activity.musicService.mediaPlayer.pause();
                }
                // currentMusic is cleared before updateMiniPlayer runs, so the refresh sees no
                // current song.
                activity.currentMusic = null;
                activity.updateMiniPlayer();
            }

        } else {

            // As in mode 2, the toggle happens only once musicService is set.
            if (activity.musicService != null) {

                activity.musicService.togglePlayPause();
            }
        }
    }
}
