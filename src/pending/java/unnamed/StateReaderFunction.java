/*
 * A zero-argument function over one MutableState, with the type byte choosing the action. Type 0
 * maps a Boolean to 3 or Integer.MAX_VALUE, type 1 sets true, and type 2 returns a list's size.
 * Type 3 invokes a stored function, type 4 wraps one, type 5 stores the current clock mark, and
 * other types return the value as a PainterState.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StateReaderFunction implements Function0 {
    public final byte type;
    public final MutableState state;

    public StateReaderFunction(MutableState mutableState, byte type) {
        this.type = type;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                // false gives 3 and true gives Integer.MAX_VALUE; a null value throws on unboxing.
                return !((Boolean) this.state.getValue()).booleanValue() ? 3 : Integer.MAX_VALUE;
            case 1:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 2:
                return Integer.valueOf(((List) this.state.getValue()).size());
            case 3:
                return (ItemProvider) ((Function0) this.state.getValue()).invoke();
            case 4:
                return new FunctionHolder((Function1) this.state.getValue());
            case 5:
                TimeSourceHolder.INSTANCE.getClass();
                MonotonicClock.INSTANCE.getClass();
                this.state.setValue(new ClockMark(MonotonicClock.now()));
                return Unit.INSTANCE;
            default:
                return (PainterState) this.state.getValue();
        }
    }
}
