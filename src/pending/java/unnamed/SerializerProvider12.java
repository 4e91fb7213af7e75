/*
 * Every call to serializer returns the same shared ModelSerializer instance.
 */
package unnamed;

public final class SerializerProvider12 {
    public final TypeSerializer serializer() {
        return ModelSerializer.INSTANCE;
    }
}
