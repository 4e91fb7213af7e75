/*
 * Zero-argument function that, when run, hands the negation of a stored boolean to a stored
 * one-argument callback and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InvertedBooleanTask implements Function0 {
    /**
     * Selects a switch branch in invoke; any value, including those outside 0 to 4, reaches a
     * branch through default.
     */
    public final byte mode;
    public final Function1 action;
    /**
     * Passed to the callback negated: a stored true reaches the callback as Boolean.FALSE.
     */
    public final boolean flag;

    public InvertedBooleanTask(Function1 action, boolean flag, byte mode) {
        this.mode = mode;
        this.action = action;
        this.flag = flag;
    }

    // Every mode passes the inverted flag to the callback.
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        byte currentMode = this.mode;
        boolean value = this.flag;
        Function1 callback = this.action;
        switch (currentMode) {
            case 0:
                callback.invoke(Boolean.valueOf(!value));
                // Unit.INSTANCE gives the Function0 contract a non-null result; whatever the
                // callback returns is discarded.
                return Unit.INSTANCE;
            case 1:
                callback.invoke(Boolean.valueOf(!value));
                return Unit.INSTANCE;
            case 2:
                callback.invoke(Boolean.valueOf(!value));
                return Unit.INSTANCE;
            case 3:
                callback.invoke(Boolean.valueOf(!value));
                return Unit.INSTANCE;
            case 4:
                callback.invoke(Boolean.valueOf(!value));
                return Unit.INSTANCE;
            default:
                callback.invoke(Boolean.valueOf(!value));
                return Unit.INSTANCE;
        }
    }
}
