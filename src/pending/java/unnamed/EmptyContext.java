/*
 * A stateless coroutine context element whose scale factor is always 0; fold applies the operation
 * to it once, while get, minusKey and plus use the single-element behaviour from
 * CoroutineContext.Element.DefaultImpls.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class EmptyContext implements ContextElement {
    /**
     * Shared instance; the class holds no per-instance state.
     */
    public static final EmptyContext INSTANCE = new EmptyContext();

    @Override
    public final float getScaleFactor() {
        return 0.0f;
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.Element.DefaultImpls.plus(this, context);
    }
}
