/*
 * Returns the single shared ModelSerializer instance as a p46 serializer.
 */
package unnamed;

public final class ModelSerializerProvider {
    public final p46 serializer() {
        return ModelSerializer.INSTANCE;
    }
}
