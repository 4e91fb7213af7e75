/*
 * Returns the shared HeldTypeSerializer instance.
 */
package unnamed;

public final class SerializerHolder {
    public final KSerializer serializer() {
        return HeldTypeSerializer.INSTANCE;
    }
}
