package app.adapter.media;

import java.util.function.ToLongFunction;

import pvm.hd.video.player.model.music.MusicList;
import pvm.hd.video.player.model.video.VideoList;

/** Ascending sort keys of the songs list (0 size, 1 date added) and of the videos list (2 size, 3 date). */
public final class LongKeyExtractor implements ToLongFunction<Object> {

    public final int kind;

    public LongKeyExtractor(int kind) {
        this.kind = kind;
    }

    @Override
    public long applyAsLong(Object item) {
        switch (kind) {
            case 0:
                return ((MusicList) item).getSize();
            case 1:
                return ((MusicList) item).getDate();
            case 2:
                return ((VideoList) item).getSize();
            case 3:
                return ((VideoList) item).getDate();
            default:
                return 0;
        }
    }
}
