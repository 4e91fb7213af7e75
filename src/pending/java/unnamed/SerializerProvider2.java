/*
 * Hands out the shared SerializerInstance singleton as its serializer.
 */
package unnamed;

public final class SerializerProvider2 {
  public final p46 serializer() {
    return SerializerInstance.INSTANCE;
  }
}
