/*
 * Future that forwards its calls to a cke delegate built around itself, while keeping its owner
 * only through a WeakReference, so the wrapper does not keep that owner reachable.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class WeakFutureWrapper implements gwd {
   public final cke delegate = new cke(this);
   public final WeakReference owner;

   public WeakFutureWrapper(com.google.android.gms.internal.play_billing.e owner) {
      this.owner = new WeakReference(owner);
   }

   @Override
   public void d(Runnable runnable, Executor executor) {
      this.delegate.d(runnable, executor);
   }

   @Override
   public boolean cancel(boolean mayInterrupt) {
      // The owner is read before cancelling; if it has already been collected, only the delegate
      // is cancelled.
      com.google.android.gms.internal.play_billing.e completer = (com.google.android.gms.internal.play_billing.e)this.owner.get();
      boolean cancelled = this.delegate.cancel(mayInterrupt);
      // Only a cancel that succeeded clears the owner's a and b fields and passes null to i on its
      // c.
      if (cancelled && completer != null) {
         completer.a = null;
         completer.b = null;
         completer.c.i((Object)null);
      }

      return cancelled;
   }

   @Override
   public Object get() throws InterruptedException {
      return this.delegate.get();
   }

   @Override
   public Object get(long timeout, TimeUnit unit) throws InterruptedException, TimeoutException {
      return this.delegate.get(timeout, unit);
   }

   @Override
   public boolean isCancelled() {
      // Cancellation is read from the delegate's a field: true when it holds an lxd.
      return this.delegate.a instanceof lxd;
   }

   @Override
   public boolean isDone() {
      return this.delegate.isDone();
   }

   @Override
   public String toString() {
      return this.delegate.toString();
   }
}
