/*
 * Holds three fixed values read back through IsoDuration's getters: getDays returns size,
 * getTotalMonths returns start, and getTotalNanos returns end.
 */
package unnamed;

public final class PriorityRange extends IsoDuration {
    public final long end;
    public final long start;
    public final int size;

    /**
     * Arguments come in the order size, start, end.
     */
    public PriorityRange(int size, long start, long end) {
        this.start = start;
        this.size = size;
        this.end = end;
    }

    @Override
    public final int getDays() {
        return this.size;
    }

    @Override
    public final long getTotalMonths() {
        return this.start;
    }

    @Override
    public final long getTotalNanos() {
        return this.end;
    }
}
