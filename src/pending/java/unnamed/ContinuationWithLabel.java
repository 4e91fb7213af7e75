/*
 * Coroutine continuation for ov2.X that stores the resume result and label, plus state and scope
 * fields, and enters ov2.X again on resume.
 */
package unnamed;

public final class ContinuationWithLabel extends ContinuationImpl {
    public boolean resumed;
    public ns9 state;
    public thc scope;

    public Object result;
    public int label;

    public ContinuationWithLabel(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks a resumed call.
        this.label |= 0x80000000;
        // Whatever ov2.X returns, the suspension marker or a value, is returned unchanged.
        return ov2.X(null, false, null, this);
    }
}
