/*
 * Returns the shared OutcomeSerializer instance as a p46 serializer.
 */
package unnamed;

public final class SerializerAccess {
   public final p46 serializer() {
      return OutcomeSerializer.INSTANCE;
   }
}
