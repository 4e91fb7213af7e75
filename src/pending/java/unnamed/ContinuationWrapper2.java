/*
 * Continuation for SuspendingCall.execute with two argument slots; on resume it stores the result,
 * sets label's top bit and calls execute with itself.
 */
package unnamed;

public final class ContinuationWrapper2 extends ContinuationImpl {
	public Object arg0;
	public Object arg1;
	public Object result;
	public int label;
	public final SuspendingCall owner;

	public ContinuationWrapper2(SuspendingCall wrapper, ContinuationImpl interceptor) {
		super(interceptor);
		this.owner = wrapper;
	}

	@Override
    public final Object invokeSuspend(Object result) {
		this.result = result;
		label |= 0x80000000;
		return owner.execute(null, this);
	}
}
