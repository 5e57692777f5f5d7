package app.music.dialog;

import app.dialog.EqualizerController;

import pvm.hd.video.player.activity.BaseLanguageActivity;
import pvm.hd.video.player.activity.MusicPlayerActivity;

public final class ActionArgs {
    public final Object owner;
    public final BaseLanguageActivity activity;
    public final short band;
    public final short minLevel;
    public final int mode;


    public ActionArgs(EqualizerState eqState, MusicPlayerActivity activity, short band, short minLevel) {
        this.mode = 0;
        this.owner = eqState;
        this.activity = activity;
        this.band = band;
        this.minLevel = minLevel;

    }

    public ActionArgs(EqualizerController eq, short band, short minLevel, BaseLanguageActivity musicPlayerActivity) {
        this.mode = 1;
        this.owner= eq;
        this.band = band;
        this.minLevel = minLevel;
        this.activity = musicPlayerActivity;


    }
}
