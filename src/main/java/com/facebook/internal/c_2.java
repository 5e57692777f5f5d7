package com.facebook.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import pvm.hd.video.player.activity.HomeActivity;
import pvm.hd.video.player.activity.VideoPlayerActivity;
import pvm.hd.video.player.model.music.MusicList;
import pvm.hd.video.player.util.AppUtils;

/**
 * The app's broadcast receivers, one class told apart by kind (the package name is where the callers import
 * it from). Kind 3: Home's mini player, on "RECEIVER_CURRENT_MUSIC" from the music service. Kind 4: the video
 * player's picture-in-picture actions, on "media_control".
 */
public final class c_2 extends BroadcastReceiver {
    public final Object target;
    public final int kind;

    public c_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 3: {
                HomeActivity home = (HomeActivity) target;
                MusicList song = (MusicList) intent.getSerializableExtra(AppUtils.extraMusicSong);
                if (song != null) {
                    home.currentMusic = song;
                    home.currentPosition = intent.getIntExtra(AppUtils.extraMusicNumber, home.currentPosition);
                }
                if (home.musicService != null && home.musicService.mediaPlayer != null) {
                    home.isPlaying = home.musicService.mediaPlayer.isPlaying();
                }
                if (home.resumed) {
                    home.updateMiniPlayer();
                }
                break;
            }
            case 4: {
                // Picture-in-picture's play and pause actions
                VideoPlayerActivity player = (VideoPlayerActivity) target;
                int type = intent.getIntExtra(player.extraControlType, 0);
                if (type == player.requestPlay) {
                    player.player.setPlayWhenReady(true);
                } else if (type == player.requestPause) {
                    player.player.setPlayWhenReady(false);
                }
                break;
            }
            default:
                break;
        }
    }
}
