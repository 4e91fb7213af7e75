/*
 * Supplies the shared ExpertCouponSerializer instance as this holder's serializer.
 */
package unnamed;

public final class DataHolderSerializerHolder {
    public final ValueSerializer serializer() {
        return ExpertCouponSerializer.INSTANCE;
    }
}
