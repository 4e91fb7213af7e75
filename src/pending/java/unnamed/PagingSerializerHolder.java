/*
 * serializer() returns the same shared INSTANCE on every call.
 */
package unnamed;

public final class PagingSerializerHolder {
    public final KSerializer serializer() {
        return PlayoffTreesInfoSerializer.INSTANCE;
    }
}
