/*
 * Function0 that forwards invoke to the wrapped delegate. The kind byte selects a switch branch,
 * but kind 0 and every other kind make the same call and return its result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ThunkFunction0 extends BaseLambda implements Function0 {
    public final byte kind;
    public final Function0 delegate;

    public ThunkFunction0(Function0 function, byte kind) {
        super(0);
        this.kind = kind;
        this.delegate = function;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return delegate.invoke();
            default:
                return delegate.invoke();
        }
    }
}
