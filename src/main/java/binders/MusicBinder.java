package binders;

import android.os.Binder;

import pvm.hd.video.player.services.MusicService;

/** What MusicService hands to a client that binds it: the service itself. */
public class MusicBinder extends Binder {

    public final MusicService service;

    public MusicBinder(MusicService service) {
        this.service = service;
    }
}
