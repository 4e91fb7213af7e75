/*
 * Compose state that exposes an integer window around a current value. The value is rounded down
 * to a multiple of extra, then widened by step on both sides, with the lower bound floored at 0.
 */
package unnamed;

import kotlin.ranges.IntRange;

public final class SteppedRangeState implements State {
    public SteppedRangeState(int initial, int extra, int step) {
        this.extra = (byte) extra;
        this.step = (short) step;
        // For example, initial 23 with extra 10 and step 5 gives base 20 and bounds 15 and 35,
        // while initial 3 gives base 0 and bounds 0 and 15. An extra of 0 throws
        // ArithmeticException.
        int base = (initial / extra) * extra;
        IntRange range =
                RangeUtils.rangeOf(
                        Math.max(base - step, 0), base + extra + step);
        this.state =
                new SnapshotMutableState(
                        range,
                        SharedConstants.EQUALITY_POLICY);
        this.current = initial;
    }

    public final void setCurrent(int value) {
        // An unchanged value skips the rebuild. This method uses the byte and short fields, so
        // extra and step must fit those types to match the constructor.
        if (value != this.current) {
            this.current = value;
            byte extra = this.extra;
            int base = (value / extra) * extra;
            short step = this.step;
            IntRange range =
                    RangeUtils.rangeOf(
                            Math.max(base - step, 0),
                            base + extra + step);
            this.state.setValue(range);
        }
    }

    public final byte extra;
    public int current;
    public final short step;
    public final SnapshotMutableState state;

    @Override
    public final Object getValue() {
        return (IntRange) this.state.getValue();
    }
}
