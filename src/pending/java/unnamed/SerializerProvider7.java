/*
 * Returns the shared ProviderSerializer instance as this type's serializer.
 */
package unnamed;

public final class SerializerProvider7 {
  public final KSerializer serializer() {
    return ProviderSerializer.INSTANCE;
  }
}
