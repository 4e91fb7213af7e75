/*
 * Combines two one-argument callbacks into one that passes the same argument to first and then to
 * second and returns Unit, with kind choosing between the variants.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChainedCallback implements Function1 {
    /**
     * Only 0 behaves differently; 1 and every other value run the same unchecked sequence, where a
     * null first throws NullPointerException.
     */
    public final byte kind;
    public final Function1 first;
    public final Function1 second;

    public ChainedCallback(Function1 function1, Function1 function12, byte b) {
        this.kind = b;
        this.first = function1;
        this.second = function12;
    }

    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        Function1 second = this.second;
        Function1 first = this.first;
        switch (kind) {
            case (byte) 0:
                // Throws NullPointerException on a null argument before either callback runs; this
                // variant alone accepts a null first and then skips it.
                obj.getClass();
                if (first != null) {
                    first.invoke(obj);
                }
                second.invoke(obj);
                return Unit.INSTANCE;
            case (byte) 1:
                first.invoke(obj);
                second.invoke(obj);
                return Unit.INSTANCE;
            default:
                first.invoke(obj);
                second.invoke(obj);
                return Unit.INSTANCE;
        }
    }
}
