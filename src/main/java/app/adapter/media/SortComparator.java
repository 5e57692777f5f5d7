/*
 * Orders MusicList items by size, date added, duration or display name. Each pair of kinds (0 and
 * 12, 1 and 13, and so on) gives the same order. Any other kind treats every pair as equal, so a
 * stable sort leaves the list unchanged.
 */
package app.adapter.media;

import java.util.Comparator;

import pvm.hd.video.player.model.music.MusicList;

/** MusicListAdapter's orders for the dialogs' song lists (kinds 0-5) and an album's songs (12-17). */
public final class SortComparator implements Comparator<MusicList> {

    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    /**
     * A null name counts as empty, so it sorts first from A to Z. Case is ignored, so "abc" and
     * "ABC" tie.
     */
    static int byName(MusicList a, MusicList b) {
        String x = a.getDisplayName() == null ? "" : a.getDisplayName();
        String y = b.getDisplayName() == null ? "" : b.getDisplayName();
        return x.compareToIgnoreCase(y);
    }

    @Override
    public int compare(MusicList a, MusicList b) {
        switch (kind) {
            case 0:
            case 12: // size, largest first
                // Descending order comes from swapping the arguments. For sizes 5 and 9,
                // compare(5, 9) returns Long.compare(9, 5) = 1, so 9 sorts first.
                return Long.compare(b.getSize(), a.getSize());
            case 1:
            case 13: // date added, newest first
                return Long.compare(b.getDate(), a.getDate());
            case 2:
            case 14: // duration, shortest first
                return Long.compare(a.getDuration(), b.getDuration());
            case 3:
            case 15:
                // Longest duration first.
                return Long.compare(b.getDuration(), a.getDuration());
            case 4:
            case 16: // name A-Z
                return byName(a, b);
            case 5:
            case 17:
                // Name Z-A, again by swapping the arguments.
                return byName(b, a);
            default:
                return 0;
        }
    }
}
