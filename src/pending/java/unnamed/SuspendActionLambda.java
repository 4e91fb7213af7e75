/*
 * Coroutine body that attaches or detaches a listener on a ViewModelHolder, chosen by actionType.
 * invoke makes a fresh copy through create and runs invokeSuspend with Unit. Type 0 creates an
 * EmptyListener only when none is set, launches FetchCoroutine variant 0 with it, and stores it.
 * Type 1 wraps the stored listener in an ExitListener, launches FetchCoroutine variant 1, and
 * clears the field.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SuspendActionLambda extends SuspendLambda3 implements Function2 {
   public final byte actionType;
   public final ViewModelHolder viewModel;

   public SuspendActionLambda(ViewModelHolder viewModelHolder, Continuation continuation, byte b) {
      super(2, continuation);
      this.actionType = b;
      this.viewModel = viewModelHolder;
   }

   @Override
   public final Continuation create(Object obj, Continuation continuation) {
      switch (this.actionType) {
         case 0:
            return new SuspendActionLambda(this.viewModel,continuation, (byte) 0);
         default:
            return new SuspendActionLambda(this.viewModel,continuation,(byte) 1);
      }
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      switch (this.actionType) {
         case 0:
            return ((SuspendActionLambda)this.create((CoroutineScope)obj, (Continuation)obj2)).invokeSuspend(Unit.INSTANCE);
         default:
            return ((SuspendActionLambda)this.create((CoroutineScope)obj, (Continuation)obj2)).invokeSuspend(Unit.INSTANCE);
      }
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      switch (this.actionType) {
         case 0:
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            AppHelpers2.throwIfFailed(obj);
            // Attaching twice does nothing, because the check skips it when a listener already
            // exists.
            if (this.viewModel.listener == null) {
               obj = new EmptyListener();
               ItemProvider2 local = this.viewModel.itemProvider;
               // Without an item provider nothing is launched, but the listener is still stored.
               if (local != null) {
                  Coroutines.launch(this.viewModel.getCoroutineScope(), null, null, new FetchCoroutine(local, (EmptyListener)obj, (Continuation)null, (byte)0), 3);
               }

               this.viewModel.listener = (EmptyListener)obj;
            }

            return Unit.INSTANCE;
         default:
            suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            AppHelpers2.throwIfFailed(obj);
            EmptyListener internalListener = this.viewModel.listener;
            // Detaching with no listener set does nothing.
            if (internalListener != null) {
               ExitListener listener = new ExitListener(internalListener);
               ItemProvider2 local = this.viewModel.itemProvider;
               if (local != null) {
                  Coroutines.launch(this.viewModel.getCoroutineScope(), null, null, new FetchCoroutine(local, listener, (Continuation)null, (byte)1), 3);
               }

               // Clearing the field lets a later type 0 run attach again.
               this.viewModel.listener = null;
            }

            return Unit.INSTANCE;
      }
   }
}
