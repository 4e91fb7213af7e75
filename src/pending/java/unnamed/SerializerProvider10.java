/*
 * Hands out the single Serializer10.INSTANCE as this provider's p46 serializer.
 */
package unnamed;

public final class SerializerProvider10 {

    public final p46 serializer() {
        return Serializer10.INSTANCE;
    }
}
