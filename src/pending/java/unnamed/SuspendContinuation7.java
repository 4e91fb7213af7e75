/*
 * Suspend frame for MutexState.execute. It keeps lockOwner and sourceRef across suspension. On
 * resume it records the result, sets the top bit of labelBits and re-enters execute with itself.
 */
package unnamed;

public final class SuspendContinuation7 extends SuspendFrame {
  public Object lockOwner;
  
  public Object resultValue;
  
  public MutexState sourceRef;
  
  public int labelBits;
  
  public final MutexState owner;
  
  public SuspendContinuation7(MutexState paramMutexState, SuspendFrame paramFrame) {
    super(paramFrame);
    this.owner = paramMutexState;
  }
  
  @Override
  public final Object invokeSuspend(Object paramObject) {
    this.resultValue = paramObject;
    this.labelBits |= Integer.MIN_VALUE;
    return this.owner.execute(null, this);
  }
}
