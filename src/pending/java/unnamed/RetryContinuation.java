/*
 * Continuation for owner.animateTo: on resume it records the result, sets the sign bit of state
 * and calls animateTo again with itself.
 */
package unnamed;

public final class RetryContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final SliderAnimationHandler owner;

    public RetryContinuation(SliderAnimationHandler owner, ContinuationImpl cont) {
        this.owner = owner;
        super(cont);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return owner.animateTo(null, 0.0F, this);
    }
}
