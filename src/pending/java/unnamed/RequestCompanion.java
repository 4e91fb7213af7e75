package unnamed;

/**
 * Returns the shared RequestSerializer instance as this type's DataSerializer.
 */
public final class RequestCompanion {
    public final DataSerializer serializer() {
        return RequestSerializer.INSTANCE;
    }
}
