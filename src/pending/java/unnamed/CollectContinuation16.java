/*
 * Continuation that stores the value it is resumed with, sets the top bit of label and re-enters
 * flow.collect with a null first argument and itself.
 */
package unnamed;

public final class CollectContinuation16 extends ContinuationImpl {
	public Object result;
	public int label;
	public final FlowWrapper flow;

	public CollectContinuation16(FlowWrapper fv, Continuation continuation) {
		super(continuation);
		this.flow = fv;
	}

	@Override
    public final Object invokeSuspend(Object result) {
		this.result = result;
		label |= 0x80000000;
		return flow.collect(null, this);
	}
}
