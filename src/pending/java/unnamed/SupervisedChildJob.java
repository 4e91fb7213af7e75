/*
 * A coroutine whose childCancelled always returns false, so a child's failure does not cancel it,
 * as in a supervisor scope.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class SupervisedChildJob extends ResumableContinuation {
    @Override
    public final boolean childCancelled(Throwable cause) {
        return false;
    }

    public SupervisedChildJob(ProducerFun producerFun, CoroutineContext producerContext) {
        super(producerFun, producerContext);
    }
}
