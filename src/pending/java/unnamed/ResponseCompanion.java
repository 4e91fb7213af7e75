package unnamed;

/**
 * Returns the shared MatchOddsTabSerializer instance as this type's DataSerializer.
 */
public final class ResponseCompanion {
    public final DataSerializer serializer() {
        return MatchOddsTabSerializer.INSTANCE;
    }
}
