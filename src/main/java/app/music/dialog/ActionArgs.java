/*
 * Bundles the arguments for one equalizer band action. The constructor that runs fixes mode: 1
 * when owner is an EqualizerController, 0 when it is an EqualizerState opened from a
 * MusicPlayerActivity.
 */
package app.music.dialog;

import app.dialog.EqualizerController;

import pvm.hd.video.player.activity.BaseLanguageActivity;
import pvm.hd.video.player.activity.MusicPlayerActivity;

public final class ActionArgs {

    /**
     * Tells which type owner holds (0 means EqualizerState, 1 means EqualizerController), since
     * owner is typed only as Object.
     */
    public final int mode;
    public final Object owner;
    public final BaseLanguageActivity activity;
    public final short band;
    public final short minLevel;

    public ActionArgs(EqualizerController owner, short band, short minLevel, BaseLanguageActivity activity) {
        this.mode = 1;
        this.owner = owner;
        this.band = band;
        this.minLevel = minLevel;
        this.activity = activity;
    }

    public ActionArgs(EqualizerState owner, MusicPlayerActivity activity, short band, short minLevel) {
        this.mode = 0;
        this.owner = owner;
        this.activity = activity;
        this.band = band;
        this.minLevel = minLevel;
    }
}
