/*
 * Hands out the shared RecordSerializers instance as its TypeSerializer.
 */
package unnamed;

public final class RecordSerializerHolder {
    public final TypeSerializer serializer() {
        return RecordSerializers.INSTANCE;
    }
}
