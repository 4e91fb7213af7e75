/*
 * Each serializer() call returns the one shared PageSerializer instance.
 */
package unnamed;

public final class PageSerializerProvider {
    public final p46 serializer() {
        return PageSerializer.INSTANCE;
    }
}
