/*
 * Base for a coroutine job that is also its own continuation. The constructor links it to an
 * element of the parent context and builds a context that includes the job itself. resumeWith
 * turns each result into a state for g0. o0 sends the final state to one of two hooks that
 * subclasses can override.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CompletionHandlerException;

public abstract class AbstractCoroutineJob extends DownloadStatus implements fc2, ph2 {
   public final CoroutineContext context;

   public AbstractCoroutineJob(CoroutineContext parentContext, boolean active) {
      super(active);
      // Passes the parent context's element under MsgPackCodec.TYPE_SIX to Y before the job adds
      // itself to the context.
      this.Y((a16)parentContext.get(MsgPackCodec.TYPE_SIX));
      this.context = parentContext.plus(this);
   }

   /**
    * Empty by default; o0 calls it with any final state that is not an mw1.
    */
   public void onCompleted(Object value) {
   }

   /**
    * Empty by default; o0 calls it with the mw1's cause and whether its flag reads 1.
    */
   public void onCancelled(Throwable cause, boolean handled) {
   }

   @Override
   public final CoroutineContext getContext() {
      return this.context;
   }

   @Override
   public final CoroutineContext getCoroutineContext() {
      return this.context;
   }

   @Override
   public final void resumeWith(Object result) {
      // A failed result is wrapped in mw1 with false; a successful one goes to g0 unchanged.
      Throwable failure = sq9.a(result);
      Object state;
      if (failure != null) {
         state = new mw1(failure, false);
      } else {
         state = result;
      }

      Object outcome = this.g0(state);
      // When g0 returns the j16.b sentinel nothing more happens; any other outcome is handed to y.
      if (outcome != j16.b) {
         this.y(outcome);
      }

   }

   @Override
   public final String E() {
      String className = this.getClass().getSimpleName();
      StringBuilder message = new StringBuilder();
      message.append(className);
      message.append(" was cancelled");
      return message.toString();
   }

   @Override
   public final void X(CompletionHandlerException exception) {
      ey5.y(exception, this.context);
   }

   @Override
   public String i0() {
      return super.i0();
   }

   @Override
   public final void o0(Object state) {
      if (state instanceof mw1) {
         mw1 failed = (mw1)state;
         boolean handled;
         // The flag at offset mw1.b is read with a volatile load, and only the value 1 counts as
         // handled.
         if (UnsafeHolder.a.getIntVolatile(failed, mw1.b) == 1) {
            handled = true;
         } else {
            handled = false;
         }

         Throwable cause = failed.a;
         this.onCancelled(cause, handled);
      } else {
         this.onCompleted(state);
      }

   }
}
