package app.media;

/**
 * A small holder whose kind picks the role; 28: the music player's queue sheet (its dialog and adapter); 15: a link of
 * Guava's toString helper (its value and the next link).
 */
public final class AdStateListener {

    public final int kind;
    public Object dialog;
    public Object adapter;
    public Object callback;
    public Object next;

    public AdStateListener(int kind) {
        this.kind = kind;
    }
}
