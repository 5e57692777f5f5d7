/*
 * Stand-in for ExoPlayer's MediaPeriodId as app.playback.PeriodId extends it (ExoPlayer's five-part constructor is
 * private): the period's uid, its ad group and ad index (-1 when not an ad), the window sequence number and the
 * next ad group.
 */
package app.playback;

public class BasePeriodId {
    public final Object periodUid;
    public final int adGroupIndex;
    public final int adIndexInAdGroup;
    public final long windowSequenceNumber;
    public final int nextAdGroupIndex;

    public BasePeriodId(Object periodUid, int adGroupIndex, int adIndexInAdGroup, long windowSequenceNumber,
            int nextAdGroupIndex) {
        this.periodUid = periodUid;
        this.adGroupIndex = adGroupIndex;
        this.adIndexInAdGroup = adIndexInAdGroup;
        this.windowSequenceNumber = windowSequenceNumber;
        this.nextAdGroupIndex = nextAdGroupIndex;
    }

    public BasePeriodId(Object periodUid) {
        this(periodUid, -1L);
    }

    public BasePeriodId(Object periodUid, long windowSequenceNumber) {
        this(periodUid, -1, -1, windowSequenceNumber, -1);
    }

    public BasePeriodId(BasePeriodId other) {
        this(other.periodUid, other.adGroupIndex, other.adIndexInAdGroup, other.windowSequenceNumber,
                other.nextAdGroupIndex);
    }
}
