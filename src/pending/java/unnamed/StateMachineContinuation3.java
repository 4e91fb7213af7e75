/*
 * A suspension frame for initializeSdkIfConfigured that holds its resume result, state label, loop
 * index and saved state between suspensions.
 */
package unnamed;

public final class StateMachineContinuation3 extends ContinuationImpl {
  public Object result;
  public int label;
  public int index;
  public ErrorHolder state;

  public StateMachineContinuation3(ContinuationImpl completion) {
    super(completion);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Setting the sign bit marks the frame as being resumed, so the re-entered function keeps this
    // frame instead of allocating a new one.
    this.label |= Integer.MIN_VALUE;
    return SpanReporter.initializeSdkIfConfigured(null, 0, this);
  }
}
