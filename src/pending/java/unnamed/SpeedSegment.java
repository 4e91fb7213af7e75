/*
 * Value type for a time range from startTimeMs to endTimeMs paired with a speed divisor, with
 * value equality and a readable toString.
 */
package unnamed;

import java.util.Locale;
import java.util.Objects;

public final class SpeedSegment {
    public final long startTimeMs;
    public final long endTimeMs;
    public final int speedDivisor;

    public SpeedSegment(int speedDivisor, long startTimeMs, long endTimeMs) {
        // Ranges must be non-empty: a start of 100 with an end of 100 fails this check, as does
        // any end before the start.
        MiscUtils2.checkCondition(startTimeMs < endTimeMs);
        this.startTimeMs = startTimeMs;
        this.endTimeMs = endTimeMs;
        this.speedDivisor = speedDivisor;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            // Requires exactly the same class, not a subclass, and compares all three fields;
            // hashCode hashes the same three, keeping the two consistent.
            return other != null && SpeedSegment.class == other.getClass()
                    && startTimeMs == ((SpeedSegment) other).startTimeMs
                    && endTimeMs == ((SpeedSegment) other).endTimeMs
                    && speedDivisor == ((SpeedSegment) other).speedDivisor;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return Objects.hash(startTimeMs, endTimeMs, speedDivisor);
    }

    @Override
    public final String toString() {
        String label = MediaUtil.label;
        Locale locale = Locale.US;
        return HashHelper.labelledBuilder("Segment: startTimeMs=", startTimeMs, ", endTimeMs=").append(endTimeMs).append(", speedDivisor=").append(speedDivisor).toString();
    }
}
