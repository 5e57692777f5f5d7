/*
 * Orders MusicArtist objects by artist name, ignoring case, and treats a null name as an empty
 * string.
 */
package comparators;

import java.util.Comparator;

import pvm.hd.video.player.model.music.MusicArtist;

/** Orders of the music lists; kind 7: artists by name, ignoring case. */
public final class ListComparator implements Comparator<Object> {
    public final int kind;

    public ListComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        // Both arguments are cast directly, so anything that is not a MusicArtist throws
        // ClassCastException.
        String a = ((MusicArtist) first).getArtistName();
        String b = ((MusicArtist) second).getArtistName();
        // A null name sorts as "", so it comes before every other name; "abba" and "ABBA" compare
        // as equal.
        return String.CASE_INSENSITIVE_ORDER.compare(a == null ? "" : a, b == null ? "" : b);
    }
}
