/*
 * Sequence view pairing a source sequence with a non-negative count, from which derived windows
 * are built; iteration is done by CountedSequenceIterator.
 */
package unnamed;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class CountedSequence implements Sequence, IndexedSequence {
    public final Sequence sequence;
    public final int count;

    public CountedSequence(Sequence sequence, int i) {
        sequence.getClass();
        this.sequence = sequence;
        this.count = i;
        // A negative count is rejected here, so count is never below zero once construction
        // succeeds.
        if (i < 0) {
            // fail always throws
            ErrorMessages.fail(i, 46, "count must be non-negative, but was ");
            throw null;
        }
    }

    @Override
    public final Sequence windowStart(int i) {
        // A negative sum, from overflow or a negative i, falls back to a LimitedSequence over
        // this. Otherwise, count 2 and i 5 give SubRangeSequence(source, 2, 7).
        int i2 = this.count + i;
        return i2 < 0 ? new LimitedSequence(this, i) : new SubRangeSequence(this.sequence, this.count, i2);
    }

    @Override
    public final Sequence windowEnd(int i) {
        int i2 = this.count + i;
        // Same negative-sum guard; otherwise the counts add, so count 2 and i 3 give a
        // CountedSequence of 5 over the source.
        return i2 < 0 ? new CountedSequence(this, i) : new CountedSequence(this.sequence, i2);
    }

    @Override
    public final Iterator iterator() {
        return new CountedSequenceIterator(this);
    }
}
