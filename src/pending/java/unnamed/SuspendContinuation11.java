/*
 * Resumes a suspended delete on the resource cache by storing the result, setting the sign bit of
 * label, and calling delete again with null arguments and itself; no other field is touched here.
 */
package unnamed;

import android.content.Context;

public final class SuspendContinuation11 extends Continuation2 {
	public Context context;
	public ResourceState state;
	public String name;
	public Mutex flow;
	public Object result;
	public int label;
	public final ResourceCache delegate;

	public SuspendContinuation11(ResourceCache delegate, Continuation2 completion) {
		super(completion);
		this.delegate = delegate;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.label |= Integer.MIN_VALUE;
		return this.delegate.delete(null, null, null, this);
	}
}
