/*
 * Runs a two-argument block as a suspendable step: the first resume calls it with the receiver and
 * this continuation, the second returns the block's result, and any later resume fails.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class CoroutineRunner extends hc2 {
    public byte state;
    public final Function2 block;
    public final Object receiver;

    public CoroutineRunner(fc2 completion, CoroutineContext context, Function2 block, Object receiver) {
        super(completion, context);
        this.block = block;
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // state moves forward before any work, so a resume that throws cannot run the same branch
        // again.
        switch (state) {
            case 0:
                state = 1;
                AppHelpers2.throwIfFailed(result);
                Function2 block = this.block;
                // Checks arity 2 before the cast, so a block of another shape fails here and not
                // inside invoke.
                TypeChecks.checkFunctionArity(2, block);
                return ((Function2) block).invoke(receiver, this);

            case 1:
                state = 2;
                AppHelpers2.throwIfFailed(result);
                return result;

            default:
                kd0.throwIllegalState("This coroutine had already completed");
                return null;
        }
    }
}
