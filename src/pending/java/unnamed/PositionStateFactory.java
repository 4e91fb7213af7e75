/*
 * Zero-argument factory that returns a new PositionState on each invoke, always with true and the
 * two stored ints.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class PositionStateFactory implements Function0 {

    public final int firstValue;
    public final int secondValue;

    public PositionStateFactory(int i, int i2) {
        this.firstValue = i;
        this.secondValue = i2;
    }

    @Override
    public final Object invoke() {
        return new PositionState(true, this.firstValue, this.secondValue);
    }
}
