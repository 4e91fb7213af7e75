/*
 * Supplies SerializerObject.instance as its serializer on every call, with no state of its own.
 */
package unnamed;

public final class SerializerProvider9 {
    public final SerialAdapter serializer() {
        return SerializerObject.instance;
    }
}
