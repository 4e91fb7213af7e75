/*
 * Returns the shared ModelSerializer.instance as this type's serializer.
 */
package unnamed;

public final class SerializerProvider6 {
    public final p46 serializer() {
        return ModelSerializer.instance;
    }
}
