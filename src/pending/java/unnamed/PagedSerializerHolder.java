package unnamed;

/**
 * Supplies the shared PagedSerializer instance as this type's KSerializer.
 */
public final class PagedSerializerHolder {
    public final KSerializer serializer() {
        return PagedSerializer.INSTANCE;
    }
}
