/*
 * Returns ProtoSerializer.INSTANCE as the serializer on every call.
 */
package unnamed;

public final class SerializableHolder {
    public final KSerializer serializer() {
        return ProtoSerializer.INSTANCE;
    }
}
