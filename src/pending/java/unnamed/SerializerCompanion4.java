/*
 * Gives access to a serializer; serializer() returns the shared DefaultSerializer instance.
 */
package unnamed;

public final class SerializerCompanion4 {
    public final SerializerHandle serializer() {
        return DefaultSerializer.INSTANCE;
    }
}
