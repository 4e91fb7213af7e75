/*
 * Continuation for SuspendRunner.run. It keeps the resume result, the label and two slots, a
 * ResultHolder and a Mutex, across suspensions. On resume it sets label's top bit and re-enters
 * owner.run with itself.
 */
package unnamed;

public final class SuspendedRunContinuation extends Continuation2 {
    public Object result;
    public int label;
    public ResultHolder firstResult;
    public Mutex secondResult;

    public final SuspendRunner owner;

    public SuspendedRunContinuation(SuspendRunner owner, Continuation2 continuation) {
        this.owner = owner;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(this);
    }
}
