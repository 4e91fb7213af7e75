/*
 * Continuation for SessionWorkerRunner.withMutex, with slots for an object, a suspend lambda and a
 * mutex; on resume it stores the result, sets label's top bit and calls withMutex again with
 * itself.
 */
package unnamed;

public final class ContinuationState3 extends ContinuationImpl {
	public Object arg0;
	public SuspendLambda3 arg1;
	public Mutex arg2;
	public Object result;
	public int label;
	public final SessionWorkerRunner owner;

	public ContinuationState3(SessionWorkerRunner container, ContinuationImpl interceptor) {
		super(interceptor);
		this.owner = container;
	}

	@Override
    public final Object invokeSuspend(Object result) {
		this.result = result;
		label |= 0x80000000;
		return SessionWorkerRunner.withMutex(owner, null, this);
	}
}
