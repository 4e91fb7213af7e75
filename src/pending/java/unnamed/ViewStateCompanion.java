package unnamed;

/**
 * Companion accessor that returns the shared ViewStateSerializer singleton.
 */
public final class ViewStateCompanion {
    public final KSerializer serializer() {
        return ViewStateSerializer.INSTANCE;
    }
}
