/*
 * Suspend lambda with two behaviours, chosen by the kind byte. invoke creates a fresh instance
 * bound to the same target and the given continuation, then runs invokeSuspend at once, ignoring
 * the collector or scope and the error or float. invokeSuspend rethrows a failed result. After
 * that, kind 0 sets the target's enabled flag and any other kind calls the target's callback, and
 * neither path suspends.
 */
package unnamed;

import kotlin.Unit;

public final class SuspendAction extends SuspendLambda3 implements ThreeArgFunction {
   public final byte $kind;
   public final Object target;

   public SuspendAction(Object target, Continuation continuation, byte kind) {
      super(3, continuation);
      this.$kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke(Object first, Object second, Object third) {
      switch (this.$kind) {
         case 0: {
            FlowEmitter collector = (FlowEmitter)first;
            Throwable error = (Throwable)second;
            Continuation continuation = (Continuation)third;
            return (new SuspendAction((FlagHolder)this.target, continuation, (byte)0)).invokeSuspend(Unit.INSTANCE);
         }
         default: {
            CoroutineScope2 scope = (CoroutineScope2)first;
            ((Number)second).floatValue();
            Continuation continuation = (Continuation)third;
            return (new SuspendAction((ViewStateOwner)this.target, continuation, (byte)1)).invokeSuspend(Unit.INSTANCE);
         }
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      switch (this.$kind) {
         case 0:
            AppHelpers2.throwIfFailed(result);
            ((FlagHolder)this.target).enabled = true;
            return Unit.INSTANCE;
         default:
            AppHelpers2.throwIfFailed(result);
            ((ViewStateOwner)this.target).callback.invoke();
            return Unit.INSTANCE;
      }
   }
}
