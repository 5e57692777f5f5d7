package app.adapter.media;

import java.util.Comparator;

import com.google.android.exoplayer2.text.webvtt.WebvttCueInfo;

import pvm.hd.video.player.model.music.MusicList;

/** The songs list's orders (MusicListAdapter2.sortList); the kind picks key and direction. */
public final class SongSortComparator implements Comparator<Object> {

    public final int kind;

    public SongSortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        switch (kind) {
            case 0: // WebVTT cues without a line value, by start time (SettingsHolder.getCues)
                return Long.compare(((WebvttCueInfo) a).startTimeUs, ((WebvttCueInfo) b).startTimeUs);
            case 6: // size, largest first
                return Long.compare(((MusicList) b).getSize(), ((MusicList) a).getSize());
            case 7: // date added, newest first
                return Long.compare(((MusicList) b).getDate(), ((MusicList) a).getDate());
            case 8: // duration, shortest first
                return Long.compare(((MusicList) a).getDuration(), ((MusicList) b).getDuration());
            case 9:
                return Long.compare(((MusicList) b).getDuration(), ((MusicList) a).getDuration());
            case 10: // name A-Z
                return SortComparator.byName((MusicList) a, (MusicList) b);
            case 11:
                return SortComparator.byName((MusicList) b, (MusicList) a);
            default:
                return 0;
        }
    }
}
