/*
 * Wraps a CoroutineContext so it can travel inside another context as a single element under one
 * static Key. fold applies the operation exactly once, to this element. get, minusKey and plus use
 * the standard single-element defaults, so lookups match only this Key.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ContextElement implements CoroutineContext.Element {

   /**
    * All instances share this one Key, so adding a second ContextElement to a context replaces the
    * first instead of sitting beside it.
    */
   public static final ByteVariantHandler Key = new ByteVariantHandler((byte) 28);

   /**
    * The wrapped context is kept as given; this element never merges it into the surrounding
    * context.
    */
   public final CoroutineContext context;

   public ContextElement(CoroutineContext context) {
      this.context = context;
   }

   @Override
   public final Object fold(Object initial, Function2 operation) {
      return operation.invoke(initial, this);
   }

   @Override
   public final CoroutineContext.Element get(CoroutineContext.Key key) {
      return CoroutineContext.Element.DefaultImpls.get(this, key);
   }

   @Override
   public final CoroutineContext.Key getKey() {
      return Key;
   }

   @Override
   public final CoroutineContext minusKey(CoroutineContext.Key key) {
      return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
   }

   @Override
   public final CoroutineContext plus(CoroutineContext context) {
      return CoroutineContext.Element.DefaultImpls.plus(this, context);
   }
}
