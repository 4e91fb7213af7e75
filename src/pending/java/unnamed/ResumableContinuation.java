/*
 * Coroutine job that resumes a stored completion continuation with the job's final state, first
 * unwrapped by ResultUtils. resumeCancellable dispatches through the intercepted completion, and
 * resumeWithValue calls resumeWith directly. The caller frame is the completion when that
 * completion is a stack frame, otherwise null.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public class ResumableContinuation extends AbstractCoroutineJob implements CoroutineStackFrame {
   public final Continuation completion;

   public ResumableContinuation(Continuation completion, CoroutineContext context) {
      super(context, true);
      this.completion = completion;
   }

   /**
    * Empty hook that subclasses may override.
    */
   public void onCancellation() {
   }

   @Override
   public final boolean isIntercepted() {
      return true;
   }

   @Override
   public final CoroutineStackFrame getCallerFrame() {
      Continuation completion = this.completion;
      CoroutineStackFrame frame;
      if (completion instanceof CoroutineStackFrame) {
         frame = (CoroutineStackFrame)completion;
      } else {
         frame = null;
      }

      return frame;
   }

   @Override
   public void resumeCancellable(Object state) {
      ResumeHelper.dispatch(IntrinsicsUtils.intercept(this.completion), ResultUtils.unwrapResult(state));
   }

   @Override
   public void resumeWithValue(Object state) {
      this.completion.resumeWith(ResultUtils.unwrapResult(state));
   }
}
