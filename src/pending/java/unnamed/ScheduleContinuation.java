/*
 * Continuation for ScheduleUtil.schedule whose fields keep the callback, handles, schedule state
 * and config across suspension; on resume it records the result, sets the sign bit of state and
 * re-enters schedule with itself.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ScheduleContinuation extends ContinuationImpl {
   public Function1 callback;
   public Handle sourceHandle;
   public ScheduleState scheduleState;
   public Handle handle;
   public Config2 config;
   public Object result;
   public int state;

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.state |= Integer.MIN_VALUE;
      return ScheduleUtil.schedule(null, 0L, null, this);
   }

   public ScheduleContinuation(Continuation cont) {
      super(cont);
   }
}
