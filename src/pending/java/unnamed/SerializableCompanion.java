/*
 * Serves the shared ModelSerializer instance as this model's serializer.
 */
package unnamed;

public final class SerializableCompanion {
   public final p46 serializer() {
      return ModelSerializer.INSTANCE;
   }
}
