/*
 * Serializes Kotlin Short values through one shared instance whose primitive descriptor is named
 * kotlin.Short with kind SHORT.
 */
package unnamed;

public final class ShortSerializer implements KSerializer {
    public static final ShortSerializer INSTANCE;
    public static final PrimitiveSerialDescriptor descriptor;

    static {
        ShortSerializer shortSerializer = new ShortSerializer();
        INSTANCE = shortSerializer;
        descriptor = new PrimitiveSerialDescriptor("kotlin.Short", PrimitiveKind.SHORT);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        // getClass() dereferences the decoder, so a null decoder throws NullPointerException
        // before any decoding.
        decoder.getClass();
        short value = decoder.decodeShort();
        return Short.valueOf(value);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // Any Number is accepted and narrowed, so an Integer 70000 is written as 4464; a
        // non-Number value throws ClassCastException.
        short shortValue = ((Number) value).shortValue();
        encoder.getClass();
        encoder.encodeShort(shortValue);
    }
}
