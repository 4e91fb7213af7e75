/*
 * Suspend lambda that takes a User and returns a copy in which one flag of the transfers settings
 * is flipped. Kind 0 flips showRumors and kind 1 flips showContractExtensions. Both compute the
 * new value from stateFlow's current value, not from the incoming user. invoke builds a fresh
 * instance through create and runs invokeSuspend at once. invokeSuspend has no suspension point,
 * so invoke returns the updated User itself.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToggleStateSuspendLambda extends SuspendLambda3 implements Function2 {
   /**
    * The argument stored by create; invokeSuspend casts it to User.
    */
   public Object value;
   public final byte kind;
   public final State stateFlow;

   public ToggleStateSuspendLambda(State stateFlow, Continuation continuation, byte kind) {
      super(2, continuation);
      this.kind = kind;
      this.stateFlow = stateFlow;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      // Both branches copy stateFlow and the argument into a new instance. Any kind other than 0
      // produces a kind-1 instance, which behaves the same as any other non-zero kind.
      switch (this.kind) {
         case 0: {
            ToggleStateSuspendLambda lambda = new ToggleStateSuspendLambda(this.stateFlow, continuation, (byte)0);
            lambda.value = value;
            return lambda;
         }
         default: {
            ToggleStateSuspendLambda lambda = new ToggleStateSuspendLambda(this.stateFlow, continuation, (byte)1);
            lambda.value = value;
            return lambda;
         }
      }
   }

   @Override
   public final Object invoke(Object first, Object second) {
      User user = (User)first;
      Continuation continuation = (Continuation)second;
      switch (this.kind) {
         case 0:
            return ((ToggleStateSuspendLambda)create(user, continuation)).invokeSuspend(Unit.INSTANCE);
         default:
            return ((ToggleStateSuspendLambda)create(user, continuation)).invokeSuspend(Unit.INSTANCE);
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      State stateFlow = this.stateFlow;
      User user = (User)this.value;
      switch (this.kind) {
         case 0: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            AppHelpers2.throwIfFailed(result);
            // For kind 0, stateFlow must hold a Transfers; kind 1 reads it as Settings. The wrong
            // type fails with ClassCastException. The flag is the negation of the stored one, so a
            // stored true yields false.
            boolean showRumors = !((Transfers)stateFlow.getValue()).showRumors;
            Settings settings = user.settings;
            return User.copyWith(user, null, null, null,
                  Settings.copyWith(settings, 0L, null, null, 0, 0.0F, false, null, null, null, null, null, false, null, false,
                  null, false, false, false, null, Transfers.copyWith(settings.transfers, showRumors, false, 6), null, 1572863), null, null, null,
                  959);
         }
         default: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            AppHelpers2.throwIfFailed(result);
            // The flag is read from stateFlow's Settings, not from user.settings. If the two
            // differ, the copy still flips the value that stateFlow holds.
            boolean showContractExtensions = !((Settings)stateFlow.getValue()).transfers.showContractExtensions;
            Settings settings = user.settings;
            return User.copyWith(user, null, null, null,
                  Settings.copyWith(settings, 0L, null, null, 0, 0.0F, false, null, null, null, null, null, false, null, false,
                  null, false, false, false, null, Transfers.copyWith(settings.transfers, false, showContractExtensions, 5), null, 1572863), null, null, null,
                  959);
         }
      }
   }
}
