/*
 * serializer() returns the shared ObjectSerializer.INSTANCE on every call.
 */
package unnamed;

public final class SerializerProvider8 {
    public final KSerializer serializer() {
        return ObjectSerializer.INSTANCE;
    }
}
