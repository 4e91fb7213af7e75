/*
 * Suspend lambda taking a scope and a float. It passes the float, boxed, to the callback and
 * completes at once with Unit, without suspending.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FloatCallbackContinuation extends SuspendLambda3 implements TripleArgFunction {

    public float value;
    public final Function1 callback;

    public FloatCallbackContinuation(Function1 callback, SuspendContinuation completion) {
        super(3, completion);
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object scope0, Object value0, Object completion) {
        CoroutineScope2 scope = (CoroutineScope2)scope0;
        float value = ((Number)value0).floatValue();
        // Each call builds a new instance carrying its own value and runs it straight away, so
        // this instance's value field is left as it was.
        FloatCallbackContinuation next = new FloatCallbackContinuation(this.callback, (SuspendContinuation)completion);
        next.value = value;
        return next.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendMarker marker = SuspendMarker.COROUTINE_SUSPENDED;
        // The incoming result is checked before the callback runs.
        AppHelpers2.throwIfFailed(result);
        float current = this.value;
        Float boxed = new Float(current);
        this.callback.invoke(boxed);
        return Unit.INSTANCE;
    }
}
