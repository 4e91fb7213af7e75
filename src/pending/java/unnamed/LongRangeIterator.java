/*
 * Steps a long value from start toward end by step, and yields end itself as the final value.
 */
package unnamed;

public final class LongRangeIterator extends PrimitiveLongIterator {
    public final long end;
    public boolean hasNextValue;
    public final long step;
    public long nextValue;

    public LongRangeIterator(long start, long end, long step) {
        super(0);
        this.step = step;
        this.end = end;
        boolean hasValues = true;
        // A step of zero or less counts down, so start below end means empty; a positive step is
        // empty when start exceeds end. Example: start 5, end 2, step 1 gives no values.
        if (step <= 0 ? start < end : start > end) {
            hasValues = false;
        }
        this.hasNextValue = hasValues;
        this.nextValue = hasValues ? start : end;
    }

    @Override
    public final long nextLong() {
        long value = this.nextValue;
        // Iteration stops only when nextValue equals end exactly, so end must be reachable from
        // start in whole steps. Example: start 0, end 6, step 3 yields 0, 3, 6.
        if (value != this.end) {
            this.nextValue = this.step + value;
        } else {
            // The end value is handed out once, then the iterator is exhausted.
            if (!this.hasNextValue) {
                Errors.noMoreElements();
                return 0L;
            }
            this.hasNextValue = false;
        }
        return value;
    }

    @Override
    public final boolean hasNext() {
        return this.hasNextValue;
    }
}
