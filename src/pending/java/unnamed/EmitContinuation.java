/*
 * Resumes SelectFlow.emit: the resumed result is stored, label's top bit is set, and emit is
 * called again with this continuation.
 */
package unnamed;

public final class EmitContinuation extends hc2 {
   public Object result;
   public int label;
   public final SelectFlow flow;

   public EmitContinuation(SelectFlow flow, fc2 completion) {
      super(completion);
      this.flow = flow;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // OR-ing in Integer.MIN_VALUE marks a resumption while the lower bits still hold the
      // suspension point.
      this.label |= Integer.MIN_VALUE;
      return this.flow.emit(null, this);
   }
}
