/*
 * Flow collector that writes every emitted value into a MutableValue and returns Unit at once,
 * without suspending.
 */
package unnamed;

import kotlin.Unit;

public final class StateEmitter implements FlowCollectorScope {

    public final byte mode;
    public final MutableValue state;

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (mode) {
            case 0:
                // Mode 0 casts to NavArguments first, so a value of any other type throws
                // ClassCastException; mode 1 and every other mode store the value unchanged.
                state.setValue((NavArguments) value);
                return Unit.INSTANCE;
            case 1:
                state.setValue(value);
                return Unit.INSTANCE;
            default:
                state.setValue(value);
                return Unit.INSTANCE;
        }
    }

    public StateEmitter(MutableValue state, byte b) {
        mode = b;
        this.state = state;
    }
}
