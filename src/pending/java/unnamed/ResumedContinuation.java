/*
 * Resumes one suspending call: invokeSuspend stores the value, sets the label's sign bit,
 * re-enters SuspendCalls.awaitValue and wraps a finished result in ResultBox, passing the
 * suspension marker through.
 */
package unnamed;

public final class ResumedContinuation extends ContinuationFrame {
  public PendingResponse owner;

  public long offset;

  public Object result;

  public int label;

  public final Object invokeSuspend(Object paramObject) {
    this.result = paramObject;
    this.label |= Integer.MIN_VALUE;
    paramObject = SuspendCalls.awaitValue(null, 0L, this);
    if (paramObject == SuspendMarkers.COROUTINE_SUSPENDED)
      return paramObject;
    return new ResultBox(paramObject);
  }

  public ResumedContinuation(CoroutineContinuation paramContinuation) {
    super(paramContinuation);
  }
}
