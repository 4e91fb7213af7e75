package unnamed;

/**
 * Gives the serializer for DpOffset values, always the shared DpOffsetSerializer instance.
 */
public final class DpOffsetCompanion {
    public final KSerializer serializer() {
        return DpOffsetSerializer.INSTANCE;
    }
}
