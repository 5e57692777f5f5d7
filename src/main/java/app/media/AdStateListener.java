package app.media;

/** A small holder whose kind picks the role; 28: the music player's queue sheet (its dialog and adapter). */
public final class AdStateListener {

    public final int kind;
    public Object dialog;
    public Object adapter;

    public AdStateListener(int kind) {
        this.kind = kind;
    }
}
