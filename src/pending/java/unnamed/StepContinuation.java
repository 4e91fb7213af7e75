/*
 * Re-enters SuspendStep.execute on resume: invokeSuspend stores the incoming value in result, sets
 * the top bit 0x80000000 of labelBits, then returns owner.execute(false, this).
 */
package unnamed;

public final class StepContinuation extends ContinuationImpl {
  public SuspendStep step;
  public StepState state;
  public boolean flag;
  public Object result;
  public int labelBits;
  public final SuspendStep owner;

  public StepContinuation(SuspendStep owner, ContinuationImpl successor) {
    super(successor);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object that) {
    this.result = that;
    this.labelBits |= 0x80000000;
    return this.owner.execute(false, this);
  }
}
