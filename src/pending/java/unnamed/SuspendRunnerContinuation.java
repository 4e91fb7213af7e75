/*
 * A coroutine frame that stores the resumed value, flags the label as resumed and re-enters
 * computeFloatWithTransform with itself.
 */
package unnamed;

public final class SuspendRunnerContinuation extends BaseContinuation {
    public int label;
    public FloatHolder owner;
    public Object result;

    public SuspendRunnerContinuation(ContinuationFrame continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return MiscUtils.computeFloatWithTransform(null, 0.0f, null, this);
    }
}
