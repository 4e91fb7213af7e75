/*
 * Segment in a chain built by SegmentBase from an id, a previous segment and a count. slots is an
 * atomic array of SEGMENT_SIZE entries, and getSlotsCount reports that same size. Cancelling a
 * slot overwrites it with TAKEN and then calls tryRemove on the segment.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.coroutines.CoroutineContext;

public final class SemaphoreSegment extends SegmentBase {
    public final AtomicReferenceArray slots;

    public SemaphoreSegment(final long id, final SemaphoreSegment previous, final int count) {
        super(id, previous, count);
        this.slots = new AtomicReferenceArray(SemaphoreConstants.SEGMENT_SIZE);
    }

    @Override
    public final int getSlotsCount() {
        return SemaphoreConstants.SEGMENT_SIZE;
    }

    @Override
    public final void onCancellation(final int i, final CoroutineContext coroutineContext) {
        slots.set(i, SemaphoreConstants.TAKEN);
        this.tryRemove();
    }

    @Override
    public String toString() {
        // Identity hash is included because segments with equal ids are otherwise
        // indistinguishable in output.
        return "SemaphoreSegment[id=" + this.id + ", hashCode=" + this.hashCode() + ']';
    }
}
