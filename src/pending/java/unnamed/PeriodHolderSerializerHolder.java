/*
 * Supplies the shared PeriodHolderSerializer instance as this holder's serializer.
 */
package unnamed;

public final class PeriodHolderSerializerHolder {
    public final ValueSerializer serializer() {
        return PeriodHolderSerializer.INSTANCE;
    }
}
