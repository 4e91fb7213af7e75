/*
 * Zero-argument action that passes a ValueHolder's value to a one-argument callback and returns
 * Unit. The value is read on each invocation, so the callback gets the holder's latest value; both
 * id branches behave alike.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ValueCallbackAction implements Function0 {
    public final byte id;
    public final Function1 callback;
    public final ValueHolder freeformBlock;

    public ValueCallbackAction(Function1 callback, ValueHolder value, byte b) {
        this.id = b;
        this.callback = callback;
        this.freeformBlock = value;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0: {
                this.callback.invoke(this.freeformBlock.value);
                return Unit.INSTANCE;
            }
            default: {
                this.callback.invoke(this.freeformBlock.value);
                return Unit.INSTANCE;
            }
        }
    }
}
