/*
 * Continuation for FlowSource.collect. On resume it stores the result, sets the sign bit of label
 * and calls collect again with a null collector and itself.
 */
package unnamed;

public final class CollectContinuation9 extends ContinuationImpl {
    public CollectContinuation9(FlowSource flowSource, Continuation continuation) {
        super(continuation);
        this.flowSource = flowSource;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label = (this.label | Integer.MIN_VALUE);
        return this.flowSource.collect(null, this);
    }

    public int label;
    public Object result;
    public final FlowSource flowSource;
}
