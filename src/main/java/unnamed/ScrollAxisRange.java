/*
 * Pairs two suppliers, a current value and its maximum; toString invokes both afresh on each call,
 * so every printout shows their values at that moment.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ScrollAxisRange {

    public final Function0 value;
    public final Function0 maxValue;

    public ScrollAxisRange(Function0 value, Function0 maxValue) {
        this.value = value;
        this.maxValue = maxValue;
    }

    @Override
    public final String toString() {
        Object v = this.value.invoke();
        Object m = this.maxValue.invoke();
        return "ScrollAxisRange(value=" + v + ", maxValue=" + m + ", reverseScrolling=false)";
    }
}
