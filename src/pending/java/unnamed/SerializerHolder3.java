/*
 * Returns the shared MessageSerializers instance whenever its serializer is requested.
 */
package unnamed;

public final class SerializerHolder3 {
    public final TypeSerializer serializer() {
        return MessageSerializers.INSTANCE;
    }
}
