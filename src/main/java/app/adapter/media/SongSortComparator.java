package app.adapter.media;

import java.util.Comparator;

import com.google.android.exoplayer2.text.webvtt.WebvttCueInfo;

import pvm.hd.video.player.model.music.MusicList;
import pvm.hd.video.player.model.video.VideoList;

/** The songs' and videos' list orders (MusicListAdapter2.sortList, VideoListAdapter.sortList); the kind picks key and direction. */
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
            case 19: // videos: size, largest first
                return Long.compare(((VideoList) b).getSize(), ((VideoList) a).getSize());
            case 20: // videos: date, newest first
                return Long.compare(((VideoList) b).getDate(), ((VideoList) a).getDate());
            case 21: // videos: duration, shortest first
                return Long.compare(((VideoList) a).getDuration(), ((VideoList) b).getDuration());
            case 22:
                return Long.compare(((VideoList) b).getDuration(), ((VideoList) a).getDuration());
            case 23: // videos: name A-Z
                return videoName(a).compareToIgnoreCase(videoName(b));
            case 24:
                return videoName(b).compareToIgnoreCase(videoName(a));
            default:
                return 0;
        }
    }

    private static String videoName(Object video) {
        String name = ((VideoList) video).getDisplayName();
        return name == null ? "" : name;
    }
}
