/*
 * Returns the shared StatsSerializer instance on each call to serializer().
 */
package unnamed;

public final class StatsSerializerAccessor {
    public final KSerializer serializer() {
        return StatsSerializer.INSTANCE;
    }
}
