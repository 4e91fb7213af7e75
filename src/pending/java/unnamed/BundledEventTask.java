/*
 * Wraps one of three event-service requests as a task chosen by a type byte: 0 asks for the GMP
 * app id, 1 for the cached app instance id, and any other value generates an event id. run passes
 * the callback to the owner's service, read when the task runs. fail completes the callback with
 * null for every type.
 */
package unnamed;

import java.util.Objects;

public final class BundledEventTask extends BaseTask {
   public final byte type;
   public final EventResultReceiver callback;
   public final FirebaseEventSender owner;

   public BundledEventTask(FirebaseEventSender owner, EventResultReceiver callback, byte type) {
      super(owner, true);
      this.type = type;
      switch(type) {
      case 0:
         this.callback = callback;
         // A null owner throws here, during construction, so run can read owner.service without a
         // further owner check.
         Objects.requireNonNull(owner);
         this.owner = owner;
         break;
      case 1:
         this.callback = callback;
         Objects.requireNonNull(owner);
         this.owner = owner;
         break;
      default:
         this.callback = callback;
         Objects.requireNonNull(owner);
         this.owner = owner;
      }
   }

   @Override
   public final void fail() {
      switch(this.type) {
      case 0:
         this.callback.onComplete(null);
         return;
      case 1:
         this.callback.onComplete(null);
         return;
      default:
         this.callback.onComplete(null);
      }
   }

   @Override
   public final void run() {
      switch(this.type) {
      case 0: {
         // The service is read from the owner when the task runs, not when it is built, so a
         // service set on the owner after construction is the one used.
         EventService service = this.owner.service;
         ChangedFlagsUtil.checkNotNull(service);
         service.getGmpAppId(this.callback);
         return;
      }
      case 1: {
         EventService service = this.owner.service;
         ChangedFlagsUtil.checkNotNull(service);
         service.getCachedAppInstanceId(this.callback);
         return;
      }
      default: {
         EventService service = this.owner.service;
         ChangedFlagsUtil.checkNotNull(service);
         service.generateEventId(this.callback);
      }
      }
   }
}
