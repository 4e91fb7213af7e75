/*
 * Suspend lambda that takes an int and completes, without suspending, with whether it is above
 * zero. For example, 3 gives true, while 0 and -2 give false.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PositiveContinuation extends SuspendLambda3 implements Function2 {
   public int value;

   @Override
   public final SuspendContinuation create(Object input, SuspendContinuation completion) {
      PositiveContinuation continuation = new PositiveContinuation(2, completion);
      continuation.value = ((Number)input).intValue();
      return continuation;
   }

   @Override
   public final Object invoke(Object input, Object completion) {
      int intValue = ((Number)input).intValue();
      SuspendContinuation continuation = (SuspendContinuation)completion;
      // The argument is copied into a new instance through create and run straight away, so this
      // instance's value is not changed.
      return ((PositiveContinuation)this.create(Integer.valueOf(intValue), continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      int value = this.value;
      SuspendMarker marker = SuspendMarker.COROUTINE_SUSPENDED;
      AppHelpers2.throwIfFailed(result);
      return Boolean.valueOf(value > 0);
   }

   public PositiveContinuation(int arity, SuspendContinuation completion) {
      super(arity, completion);
   }
}
