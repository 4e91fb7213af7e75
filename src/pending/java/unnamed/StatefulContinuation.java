/*
 * Holds the scope, block, result and label of a suspended TimedOperations.execute call. On resume
 * it re-enters execute with itself, after setting the top bit of label that Kotlin suspend state
 * machines use to recognize a resumed continuation.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class StatefulContinuation extends ContinuationImpl {
    public TimedScope scope;
    public Function1 block;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return TimedOperations.execute(null, 0L, null, this);
    }

    public StatefulContinuation(Continuation completion) {
        super(completion);
    }
}
