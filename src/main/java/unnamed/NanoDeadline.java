/*
 * Tracks a deadline against System.nanoTime; remainingNanos returns the nanoseconds left, clamped
 * at zero, or Long.MAX_VALUE while expired is set.
 */
package unnamed;

public final class NanoDeadline {
    public long deadlineNanos;
    public boolean expired;

    public final long remainingNanos() {
        if (this.expired) {
            return Long.MAX_VALUE;
        } else {
            return Math.max(0L, this.deadlineNanos - System.nanoTime());
        }
    }
}
