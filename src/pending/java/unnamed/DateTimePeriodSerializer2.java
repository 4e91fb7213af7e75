/*
 * Serializes IsoDuration values as plain strings, while publishing a descriptor named
 * kotlinx.datetime.DateTimePeriod. The encoder receives the value's toString text, and the
 * decoder's string is parsed back through the IsoDuration companion.
 */
package unnamed;

public final class DateTimePeriodSerializer2 implements ValueSerializer {
    public static final DateTimePeriodSerializer2 INSTANCE;
    public static final PrimitiveDescriptor descriptor;

    static {
        DateTimePeriodSerializer2 dateTimePeriodSerializer2 = new DateTimePeriodSerializer2();
        PrimitiveDescriptor primitiveDescriptor = DateTimePeriodSerializer.DESCRIPTOR;
        INSTANCE = dateTimePeriodSerializer2;
        // Registers the descriptor with the STRUCTURE kind, even though the data itself is written
        // as a single string.
        descriptor = ComposeUtils2.registerSerialDescriptor("kotlinx.datetime.DateTimePeriod", DescriptorKind.STRUCTURE);
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        decoder.getClass();
        PrimitiveDescriptor primitiveDescriptor = DateTimePeriodSerializer.DESCRIPTOR;
        DurationCompanion durationCompanion = IsoDuration.Companion;
        String decodeString = decoder.decodeString();
        durationCompanion.getClass();
        // Passes the whole decoded text to parse, so any error raised while parsing reaches the
        // caller.
        return DurationCompanion.parse(decodeString);
    }

    @Override
    public final SerialDescriptorSpec getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object obj) {
        // The cast throws if the value is not an IsoDuration; its toString text is the form that
        // deserialize hands back to parse.
        String obj2 = ((IsoDuration) obj).toString();
        encoder.getClass();
        PrimitiveDescriptor primitiveDescriptor = DateTimePeriodSerializer.DESCRIPTOR;
        encoder.encodeString(obj2);
    }
}
