/*
 * Resumes a suspended collect on the flow by storing the result, setting the sign bit of label,
 * and calling collect again with itself.
 */
package unnamed;

public final class CollectContinuation23 extends Continuation2 {
	public Object result;
	public int label;
	public final Flow2 flow;

	public CollectContinuation23(Flow2 flow, Continuation completion) {
		super(completion);
		this.flow = flow;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.label |= Integer.MIN_VALUE;
		return this.flow.collect(null, this);
	}
}
