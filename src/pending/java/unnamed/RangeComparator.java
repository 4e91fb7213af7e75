/*
 * Classifies the current position against a range pair. It returns -1 when the range start is
 * below the threshold, 1 when the position is below the range end, and 0 otherwise.
 */
package unnamed;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class RangeComparator implements Function0 {
    public final float threshold;
    public final ObservableValue range;
    public final ObservableValue position;

    public RangeComparator(float threshold, ObservableValue range, ObservableValue position) {
        this.threshold = threshold;
        this.range = range;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        ObservableValue range = this.range;
        int start = ((Number)((Pair)range.getValue()).getFirst()).intValue();
        float threshold = this.threshold;
        byte result;
        // The start check comes first. With threshold 5, range (3, 10) gives -1 whatever the
        // position. Range (6, 10) gives 1 at position 8.5 and 0 at position 10.
        if (start < threshold) {
            result = -1;
        } else if (((Number)this.position.getValue()).floatValue() < ((Number)((Pair)range.getValue()).getSecond()).intValue()) {
            result = 1;
        } else {
            result = 0;
        }

        return Integer.valueOf(result);
    }
}
