/*
 * Passes seek-point lookups to inner and adds offsetSource.bits to both returned positions,
 * keeping their times. Other queries go to the map given to the superclass.
 */
package unnamed;

/**
 * Seek map that shifts the positions of an inner map by a fixed offset.
 */
public final class ShiftedSeekMap extends ForwardingTickSource {
    public final LongBitSet offsetSource;
    public final TickSource inner;

    public ShiftedSeekMap(LongBitSet offsetSource, TickSource superSeekMap, TickSource inner) {
        super(superSeekMap);
        this.offsetSource = offsetSource;
        this.inner = inner;
    }

    @Override
    public final BoundsPair getSeekPoints(long j) {
        BoundsPair seekPoints = this.inner.getSeekPoints(j);
        SeekTarget firstTarget = seekPoints.first;
        // The offset is read on every call. Inner positions 100 and 200 with offset 50 come back
        // as 150 and 250.
        long offset = this.offsetSource.bits;
        long shiftedPosition = firstTarget.position + offset;
        SeekTarget secondTarget = seekPoints.second;
        return new BoundsPair(new SeekTarget(firstTarget.timeUs, shiftedPosition), new SeekTarget(secondTarget.timeUs, secondTarget.position + offset));
    }
}
