/*
 * Supplies AppNewsArticleSerializer.INSTANCE through its serializer method.
 */
package unnamed;

public final class SerializerHolder9 {

    public final p46 serializer() {
        return AppNewsArticleSerializer.INSTANCE;
    }
}
