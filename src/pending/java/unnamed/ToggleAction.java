/*
 * Zero-argument action that, by kind, updates a MutableState and reports to a callback: it flips a
 * boolean, clears text, or forwards a stored Package. The two constructors differ only in argument
 * order.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToggleAction implements Function0 {
    public final byte kind;
    public final MutableState state;
    public final Function1 callback;

    public ToggleAction(MutableState mutableState, Function1 function1, byte b) {
        this.kind = b;
        this.state = mutableState;
        this.callback = function1;
    }

    public ToggleAction(Function1 function1, MutableState mutableState, byte b) {
        this.kind = b;
        this.callback = function1;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        MutableState mutableState = this.state;
        Function1 function1 = this.callback;
        switch (kind) {
            case (byte) 0:
                // Flips the value and then notifies; the state must hold a non-null Boolean or
                // unboxing throws, and the callback gets the fixed ToggleEvent, not the new value.
                mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                function1.invoke(ToggleEvent.INSTANCE);
                return Unit.INSTANCE;
            case (byte) 1:
                // Clears the text state and reports the same empty string to the callback.
                mutableState.setValue("");
                function1.invoke("");
                return Unit.INSTANCE;
            case (byte) 2:
                // The callback runs before the flip, so it sees the state still holding the old
                // value.
                function1.invoke(SingletonDefault.instance);
                mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                return Unit.INSTANCE;
            default:
                // Nothing happens while the state holds null, and this branch reads the state but
                // never changes it.
                com.revenuecat.purchases.Package pkg = (com.revenuecat.purchases.Package) mutableState.getValue();
                if (pkg != null) {
                    function1.invoke(pkg);
                }
                return Unit.INSTANCE;
        }
    }
}
