/*
 * Suspend frame for DragState.animate. On resume it stores the result, sets the sign bit of
 * labelBits and calls animate again, passing itself as the frame.
 */
package unnamed;

public final class ContinuationState2 extends SuspendFrame {
	public int step;
	public MotionSpec cursor;
	public Object result;
	public int labelBits;
	public final DragState owner;

	public ContinuationState2(DragState owner, ContinuationRef continuation) {
		super(continuation);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.labelBits |= Integer.MIN_VALUE;
		return this.owner.animate(0, null, this);
	}
}
