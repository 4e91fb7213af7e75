/*
 * Returns the shared ConfigSerializer instance as this type's DataSerializer.
 */
package unnamed;

public final class ConfigCompanion {
    public final DataSerializer serializer() {
        return ConfigSerializer.INSTANCE;
    }
}
