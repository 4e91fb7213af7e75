/*
 * Supplies the shared ListingsSerializer instance through an instance method.
 */
package unnamed;

public final class SerializerProvider13 {
    public final KSerializer serializer() {
        return ListingsSerializer.instance;
    }
}
