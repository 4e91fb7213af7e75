/*
 * A three-argument suspend lambda whose behaviour is picked by kind. invoke binds a fresh instance
 * of the same kind to the supplied continuation and runs its body at once with Unit. The body
 * rethrows a failed result and otherwise completes with Unit, so the call never returns the
 * suspended marker.
 */
package unnamed;

import kotlin.Unit;

public final class CoroutineStep extends SuspendLambda3 implements ThreeArgFunction {
    public final byte kind;

    public CoroutineStep(final int arity, final Continuation completion, byte kind) {
        super(arity, completion);
        this.kind = kind;
    }

    @Override
    public final Object invoke(final Object scopeArg, final Object valueArg, final Object continuationArg) {
        // Kind 0 casts the value to PackedOffset and any other kind casts it to Number. A wrong
        // type fails with ClassCastException before the new step is created.
        final byte kind = this.kind;
        final CoroutineScope2 scope = (CoroutineScope2) scopeArg;
        switch (kind) {
            case 0: {
                long offset = ((PackedOffset) valueArg).packedValue;
                final Continuation continuation = (Continuation) continuationArg;
                // The arity of 3 matches the three arguments of invoke.
                final CoroutineStep step = new CoroutineStep(3, continuation, (byte) 0);
                return step.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                float value = ((Number) valueArg).floatValue();
                final Continuation continuation = (Continuation) continuationArg;
                final CoroutineStep step = new CoroutineStep(3, continuation, (byte) 1);
                return step.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        switch (this.kind) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Throws when result holds a failure; every kind does the same.
                AppHelpers2.throwIfFailed(result);
                return Unit.INSTANCE;
            }
            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers2.throwIfFailed(result);
                return Unit.INSTANCE;
            }
        }
    }
}
