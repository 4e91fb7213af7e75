/*
 * Returns SerializableModel's serializer, read from its shared cached delegate.
 */
package unnamed;

public final class SerializerProvider3 {

    public final p46 serializer() {
        return (p46) SerializableModel.$cachedSerializer$delegate.getValue();
    }
}
