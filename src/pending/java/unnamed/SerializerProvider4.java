/*
 * Provider whose serializer() returns the ProvidedSerializer singleton.
 */
package unnamed;

public final class SerializerProvider4 {
    public final KSerializer serializer() {
        return ProvidedSerializer.INSTANCE;
    }
}
