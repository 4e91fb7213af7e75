/*
 * Returns the shared TransfersSettingsSerializer instance whenever a serializer for this model is
 * requested.
 */
package unnamed;

public final class ModelCompanion {
    public final KSerializer serializer() {
        return TransfersSettingsSerializer.INSTANCE;
    }
}
