/*
 * Exposes a StoreDelegate through the KeyedStore and StateSource interfaces: updates are forwarded
 * unchanged, and the flow is read directly from the delegate's field.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class DelegatingStore implements KeyedStore, StateSource {
   public final StoreDelegate delegate;

   public DelegatingStore(StoreDelegate delegate) {
      this.delegate = delegate;
   }

   @Override
   public final Object update(String key, Function1 transform, Continuation continuation) {
      return this.delegate.update(key, transform, continuation);
   }

   @Override
   public final FlowHolder getFlow() {
      return this.delegate.flow;
   }
}
