/*
 * serializer() returns the shared Serializer3.INSTANCE, so every call yields the same object.
 */
package unnamed;

public final class SerializerCompanion3 {
    public final p46 serializer() {
        return Serializer3.INSTANCE;
    }
}
