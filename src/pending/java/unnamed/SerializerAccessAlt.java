/*
 * Returns the shared SerializerDescriptorAlt instance as a p46 serializer.
 */
package unnamed;

public final class SerializerAccessAlt {
   public final p46 serializer() {
      return SerializerDescriptorAlt.INSTANCE;
   }
}
