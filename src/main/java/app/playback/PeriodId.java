/*
 * Period identifier built on BasePeriodId. Every constructor forwards to the base, and the
 * three-argument one passes -1 for both ad indices.
 */
package app.playback;

public final class PeriodId extends BasePeriodId {
    public PeriodId(Object periodUid, long windowSequenceNumber, int nextAdGroupIndex) {
        super(periodUid, -1, -1, windowSequenceNumber, nextAdGroupIndex);
    }

    public PeriodId(BasePeriodId basePeriodId) {
        super(basePeriodId);
    }

    public PeriodId(Object periodUid) {
        super(periodUid);
    }

    public PeriodId(Object periodUid, int adGroupIndex, int adIndexInAdGroup, long windowSequenceNumber,
                    int nextAdGroupIndex) {
        super(periodUid, adGroupIndex, adIndexInAdGroup, windowSequenceNumber, nextAdGroupIndex);
    }

    public PeriodId(Object periodUid, long adEventId) {
        super(periodUid, adEventId);
    }

    /**
     * Always returns a new PeriodId: a copy of this id when the uid is equal, otherwise one with
     * only the uid replaced.
     */
    public final PeriodId withPeriodUid(Object newPeriodUid) {
        return new PeriodId(periodUid.equals(newPeriodUid) ? this
                : new BasePeriodId(newPeriodUid, adGroupIndex, adIndexInAdGroup, windowSequenceNumber,
                nextAdGroupIndex));
    }
}
