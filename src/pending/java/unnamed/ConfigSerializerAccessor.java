/*
 * Returns the shared TreeMatchSerializer instance on each call to serializer().
 */
package unnamed;

public final class ConfigSerializerAccessor {
    public final KSerializer serializer() {
        return TreeMatchSerializer.INSTANCE;
    }
}
