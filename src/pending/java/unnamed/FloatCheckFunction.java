/*
 * Reads a FloatState on each call and returns a boxed result chosen by mode. Modes 0 and 2 return
 * whether the value equals zero, mode 1 returns the value truncated to an Integer, and any other
 * mode returns whether it exceeds 1.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class FloatCheckFunction implements Function0 {
    public final byte mode;
    public final FloatState progress;

    public FloatCheckFunction(FloatState progress, byte mode) {
        this.mode = mode;
        this.progress = progress;
    }

    @Override
    public final Object invoke() {
        float progressValue;
        float threshold;
        boolean result;

        switch (mode) {
            case 0: {
                progressValue = progress.value();
                // Float equality treats -0.0 as equal to 0.0, so both give true.
                result = progressValue == 0.0F;
                return result;
            }
            case 1: {
                progressValue = progress.value();
                // The cast truncates toward zero, so 2.7 gives 2, -0.5 gives 0 and NaN gives 0.
                return (int) progressValue;
            }
            case 2: {
                progressValue = progress.value();
                result = progressValue == 0.0F;
                return result;
            }
            default:
                progressValue = progress.value();
                threshold = 1.0F;
                // The comparison is strict, so exactly 1.0 gives false.
                result = progressValue > threshold;
                return result;
        }
    }
}
