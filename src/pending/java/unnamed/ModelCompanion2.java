/*
 * Returns the shared ModelSerializer2 instance as this model's serializer.
 */
package unnamed;

public final class ModelCompanion2 {
    public final KSerializer serializer() {
        return ModelSerializer2.INSTANCE;
    }
}
