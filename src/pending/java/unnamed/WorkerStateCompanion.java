package unnamed;

/**
 * Companion accessor that returns the shared WorkerStateSerializer singleton.
 */
public final class WorkerStateCompanion {
    public final KSerializer serializer() {
        return WorkerStateSerializer.INSTANCE;
    }
}
