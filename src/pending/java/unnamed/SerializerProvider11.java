/*
 * Returns the shared FallbackSerializer instance whenever a serializer is requested.
 */
package unnamed;

public final class SerializerProvider11 {

   public final KSerializer serializer() {
      return FallbackSerializer.INSTANCE;
   }
}
