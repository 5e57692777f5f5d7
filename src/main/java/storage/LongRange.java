/*
 * Mutable pair of long start and end positions.
 */
package storage;

public final class LongRange {
    public long start;
    public long end;

    public LongRange(long j, long j1, int i) {
        start = j;
        end = j1;
    }
    public LongRange() {
    }
}
