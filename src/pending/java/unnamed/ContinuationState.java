/*
 * Continuation that on resume stores the result, sets the top bit of continuationLabel and calls
 * SuspendOps.run with itself, returning that call's result.
 */
package unnamed;

public final class ContinuationState extends ContinuationImpl2 {
	public SuspendTarget owner;
	public ConfigHolder3 sourceFlow;
	public FlagHolder targetFlow;
	public Object result;
	public int continuationLabel;
	
	@Override
	public final Object invokeSuspend(Object result2) {
		this.result = result2;
		this.continuationLabel |= 0x80000000;
		return SuspendOps.run(null, 0L, this);
	}
	
	public ContinuationState(Continuation2 completion) {
		super(completion);
	}
}
