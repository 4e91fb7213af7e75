package unnamed;

/**
 * Returns the shared ModelSerializer.INSTANCE as its KSerializer on every call.
 */
public final class ModelSerializerProvider2 {
    public final KSerializer serializer() {
        return ModelSerializer.INSTANCE;
    }
}
