/*
 * Holds the state of the emitter's emit call while it is suspended. On resume it stores the result
 * and sets the sign bit of label to mark a re-entry, then calls emit again with itself as the
 * continuation.
 */
package unnamed;

import java.util.Map;

public final class EmitContinuation19 extends ContinuationImpl {
	public Object result;
	public int label;
	public EventPayload event;
	public Map params;
	public boolean flag;
	public final DispatchEmitter emitter;

	public EmitContinuation19(DispatchEmitter dispatchEmitter, Continuation continuation) {
		super(continuation);
		this.emitter = dispatchEmitter;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.label |= Integer.MIN_VALUE;
		return this.emitter.emit(null, this);
	}
}
