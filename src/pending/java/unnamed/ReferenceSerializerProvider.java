/*
 * Returns the single serializer instance held in ReferenceSerializer.a.
 */
package unnamed;

public final class ReferenceSerializerProvider {
   public final KSerializer2 serializer() {
      return ReferenceSerializer.a;
   }
}
