/*
 * On the first remote media status update, saves the current video index, pauses local playback
 * and opens the expanded cast controls screen. The callback then unregisters itself, so the
 * hand-off runs once for each registration.
 */
package app.listeners;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import prefs.PreferenceStore;
import pvm.hd.video.player.activity.VideoPlayerActivity;
import pvm.hd.video.player.cast.ExpandedControlsActivity;

public final class CastStatusCallback extends RemoteMediaClient.Callback {
    public final VideoPlayerActivity activity;
    public final RemoteMediaClient client;

    public CastStatusCallback(VideoPlayerActivity videoPlayerActivity, RemoteMediaClient remoteMediaClient) {
        this.activity = videoPlayerActivity;
        this.client = remoteMediaClient;
    }

    @Override
    public final void onStatusUpdated() {
        Log.d("VideoLogTag", "onStatusUpdated");
        VideoPlayerActivity videoPlayerActivity = this.activity;
        PreferenceStore preferenceStore = videoPlayerActivity.prefs;
        int i = videoPlayerActivity.currentIndex;
        // Stores the playlist index, not a playback time, under cast_video_position, through
        // PreferenceStore's static editor.
        PreferenceStore.editor.putInt("cast_video_position", i);
        PreferenceStore.editor.apply();
        if (videoPlayerActivity.player.isPlaying()) {
            // setPlayWhenReady(false) only pauses the local player, so it keeps its loaded media
            // and position.
            videoPlayerActivity.player.setPlayWhenReady(false);
        }
        videoPlayerActivity.startActivity(new Intent(videoPlayerActivity.hostActivity, ExpandedControlsActivity.class));
        this.client.unregisterCallback(this);
    }
}
