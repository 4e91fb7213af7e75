/*
 * Continuation for a flow collection: on resume it records the result, sets the top bit of
 * continuationLabel and calls flow.collect again with itself, returning that call's result.
 */
package unnamed;

public final class CollectingContinuation extends ContinuationImpl2 {
	public final SourceFlow flow;
	public FlowCollector2 collector;
	public Object result;
	public Throwable error;
	public long elapsed;
	public int continuationLabel;
	public int index;
	public int count;
	
	@Override
	public final Object invokeSuspend(Object position) {
		this.result = position;
		this.continuationLabel |= 0x80000000;
		Object result = this.flow.collect(null, this);
		
		return result;
	}
	
	public CollectingContinuation(SourceFlow flow2, Continuation2 completion) {
		super(completion);
		this.flow = flow2;
	}
}
