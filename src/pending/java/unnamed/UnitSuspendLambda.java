/*
 * A one-argument suspend lambda whose body only finishes with Unit. invokeSuspend passes the
 * resume result to AppHelpers2.throwIfFailed and then returns Unit, and invoke likewise returns
 * Unit without suspending. create builds a fresh instance bound to the given completion, while the
 * no-argument constructor passes a null completion.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UnitSuspendLambda extends SuspendLambda3 implements Function1 {

    public UnitSuspendLambda() {
        super(1, null);
    }

    @Override
    public final Continuation create(Continuation completion) {
        return new UnitSuspendLambda(1, completion);
    }

    @Override
    public final Object invoke(Object continuation) {
        Continuation completion = (Continuation) continuation;

        new UnitSuspendLambda(1, completion);
        Unit unit = Unit.INSTANCE;

        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;

        AppHelpers2.throwIfFailed(unit);

        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers2.throwIfFailed(result);

        return Unit.INSTANCE;
    }

    public UnitSuspendLambda(int resumeLevel, Continuation completion) {
        super(resumeLevel, completion);
    }
}
