/*
 * Continuation for fetchExperimentValues: it stores each resumed outcome, sets the sign bit of
 * label, and re-enters fetchExperimentValues with itself.
 */
package unnamed;

public final class SuspendingContinuation extends hc2 {
    public Object result;
    public int label;

    public SuspendingContinuation(fc2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        this.label |= Integer.MIN_VALUE;
        return ComposeSupport.fetchExperimentValues(null, this);
    }
}
