/*
 * Its serializer() method always returns the DerivedSubscriptionSerializer.INSTANCE singleton.
 */
package unnamed;

public final class ConfigCompanion2 {
    public final p46 serializer() {
        return DerivedSubscriptionSerializer.INSTANCE;
    }
}
