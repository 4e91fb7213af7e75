/*
 * Resumes the cache's readDirectBuffer call after it suspends. It records the result and sets the
 * sign bit of label to mark a resumption, then calls back in. A suspended answer is passed through
 * unchanged, and any other value is wrapped in Result.
 */
package unnamed;

public final class SuspendResultContinuation extends ContinuationImpl {
	public Object result;
	public int label;
	public final DiskCache cache;

	public SuspendResultContinuation(DiskCache viewModel, ContinuationImpl continuation) {
		super(continuation);
		this.cache = viewModel;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.label |= Integer.MIN_VALUE;
		Object result2 = cache.readDirectBuffer(null, this);
		if (result2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
			return result2;
		}
		return new Result(result2);
	}
}
