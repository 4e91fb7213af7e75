/*
 * serializer() always returns the shared PagingSerializer.instance.
 */
package unnamed;

public final class SerializerHolder10 {
    public final p46 serializer() {
        return PagingSerializer.instance;
    }
}
