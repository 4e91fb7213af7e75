/*
 * Serializes b6c values under a descriptor named "kotlin.ULong", built over LongValueSerializer.
 * deserialize wraps the long from decoder.s(descriptor).x() in a new b6c. serialize passes b6c's
 * field a to encoder.m(descriptor).B.
 */
package unnamed;

public final class ULongSerializer implements p46 {
    public static final ULongSerializer INSTANCE = new ULongSerializer();
    public static final InlineTypeDescriptor descriptor;

    static {
        LongCompanion.INSTANCE.getClass();
        descriptor = MiscUtils3.createNamedFactory(LongValueSerializer.INSTANCE, "kotlin.ULong");
    }

    @Override
    public final Object deserialize(p33 decoder) {
        decoder.getClass();
        long value = decoder.s(descriptor).x();
        return new b6c(value);
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(xr3 encoder, Object obj) {
        long data = ((b6c) obj).a;
        encoder.getClass();
        encoder.m(descriptor).B(data);
    }
}
