/*
 * Returns the shared CouponsPlayHistorySerializer instance from its serializer method.
 */
package unnamed;

public final class SerializerHolder5 {

    public final KSerializer serializer() {
        return CouponsPlayHistorySerializer.INSTANCE;
    }
}
