/*
 * Returns the shared MarketSerializer.INSTANCE on every call.
 */
package unnamed;

public final class SerializerProvider {
    public final ValueSerializer serializer() {
        return MarketSerializer.INSTANCE;
    }
}
