/*
 * Resumption record for ResourceCache.load: on resume it saves the result, sets the sign bit of
 * state and calls load again with three null arguments and itself.
 */
package unnamed;

public final class SuspendContinuation12 extends ContinuationImpl {

   public Object result;
   public int state;
   public yq7 target;
   public Object savedValue;
   public String tag;
   public Object pending;
   public final ResourceCache owner;

   public SuspendContinuation12(ResourceCache owner, ContinuationImpl continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.state |= Integer.MIN_VALUE;
      return owner.load(null, null, null, this);
   }
}
