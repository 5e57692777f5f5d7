package app.playback;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.ArrayList;

import binders.MusicBinder;
import pvm.hd.video.player.model.music.MusicList;
import pvm.hd.video.player.services.MusicService;

/**
 * Plays one track that is not in the library (a video played as audio, a converted MP3): on connect it
 * queues that track alone, plays it, and lets the binding go; the started service plays on.
 */
public class MusicServiceConnection implements ServiceConnection {

    public final int kind;
    public final Object owner;
    public final MusicList track;

    public MusicServiceConnection(Context context, MusicList track) {
        this(0, context, track);
    }

    public MusicServiceConnection(int kind, Object owner, MusicList track) {
        this.kind = kind;
        this.owner = owner;
        this.track = track;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        MusicService service = ((MusicBinder) binder).service;
        ArrayList<MusicList> queue = new ArrayList<>();
        queue.add(track);
        service.setPlaylist(queue);
        service.currentIndex = 0;
        service.playCurrent();
        if (owner instanceof Context) {
            ((Context) owner).unbindService(this);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
