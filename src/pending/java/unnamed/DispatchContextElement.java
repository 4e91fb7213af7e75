/*
 * A coroutine context element keyed by ByteVariantHandler.TYPE_7, which runs a block with a
 * TaskContinuation through runWith.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

public interface DispatchContextElement extends CoroutineContext.Element {

    @Override // kotlin.coroutines.CoroutineContext.Element
    default CoroutineContext.Key<?> getKey() {
        return ByteVariantHandler.TYPE_7;
    }

    Object runWith(TaskContinuation continuation, Function1 block);
}
