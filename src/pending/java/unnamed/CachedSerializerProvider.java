/*
 * Returns the serializer held by SerializerHolder's lazy delegate, read on each call.
 */
package unnamed;

public final class CachedSerializerProvider {
   public final KSerializer2 serializer() {
      return (KSerializer2)SerializerHolder.$cachedSerializer$delegate.getValue();
   }
}
