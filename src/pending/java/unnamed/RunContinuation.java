/*
 * Resumption frame for RunOwner.run: invokeSuspend records the result, sets the sign bit of label
 * and calls run again with this frame.
 */
package unnamed;

public final class RunContinuation extends ContinuationFrame {
    public Object result;

    public int label;

    public final RunOwner owner;

    public RunContinuation(RunOwner owner, ContinuationFrame completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(this);
    }
}
