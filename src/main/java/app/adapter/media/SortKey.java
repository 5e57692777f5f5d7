/*
 * Gives a MusicList's size for kind 0 and its date added for any other kind, as a long key for
 * ascending comparisons.
 */
package app.adapter.media;

import java.util.function.ToLongFunction;

import pvm.hd.video.player.model.music.MusicList;

/** Ascending sort keys of MusicListAdapter: 0 size, 1 date added. */
public final class SortKey implements ToLongFunction<MusicList> {

    public final int kind;

    public SortKey(int kind) {
        this.kind = kind;
    }

    @Override
    public long applyAsLong(MusicList item) {
        return kind == 0 ? item.getSize() : item.getDate();
    }
}
