package com.facebook.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.exoplayer2.ExoPlayer;

import pvm.hd.video.player.activity.DirectPlayerActivity;
import pvm.hd.video.player.activity.HomeActivity;
import pvm.hd.video.player.activity.VideoPlayerActivity;
import pvm.hd.video.player.model.music.MusicList;
import pvm.hd.video.player.util.AppUtils;

/**
 * The app's broadcast receivers, one class told apart by kind (the package name is where the callers import
 * it from). Kind 3: Home's mini player, on "RECEIVER_CURRENT_MUSIC" from the music service. Kind 4: the video
 * players' picture-in-picture actions, on "media_control".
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
                // Picture-in-picture's play (1) and pause (2) actions, of either player
                ExoPlayer player = target instanceof DirectPlayerActivity
                        ? ((DirectPlayerActivity) target).player : ((VideoPlayerActivity) target).player;
                int type = intent.getIntExtra("control_type", 0);
                if (type == 1) {
                    player.setPlayWhenReady(true);
                } else if (type == 2) {
                    player.setPlayWhenReady(false);
                }
                break;
            }
            default:
                break;
        }
    }
}
