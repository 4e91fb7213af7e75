/*
 * Returns the single shared SchemaSerializer instance from serializer().
 */
package unnamed;

public final class SerializerCompanion {
    public final KSerializer serializer() {
        return SchemaSerializer.INSTANCE;
    }
}
