/*
 * Forwards each emitted value to the delegate's collect, continuation first. It returns the
 * suspension marker when collect suspends and Unit otherwise.
 */
package unnamed;

import kotlin.Unit;

public final class FlowEmitter implements FlowCollector2 {
    public final FlowDelegate delegate;

    public FlowEmitter(ConversationScope conversationScope) {
        this.delegate = conversationScope;
    }

    @Override // unnamed.FlowCollector2
    public final Object emit(Object obj, Continuation continuation) {
        Object objCollect = this.delegate.collect(continuation, obj);
        return objCollect == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect : Unit.INSTANCE;
    }
}
