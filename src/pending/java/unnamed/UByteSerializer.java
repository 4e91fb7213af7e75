/*
 * Serializes kotlin.UByte as a single byte, using a descriptor named kotlin.UByte built from
 * y91.a. Both directions go through an encoder or decoder obtained for that descriptor.
 */
package unnamed;

public final class UByteSerializer implements KSerializer {
    public static final UByteSerializer INSTANCE = new UByteSerializer();
    public static final go5 descriptor;

    static {
        descriptor = p31.a(y91.a, "kotlin.UByte");
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        byte value = decoder.s(UByteSerializer.descriptor).C();
        return new p5c(value);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // The wrapped byte is written as it is, so its bits round-trip unchanged through
        // deserialize.
        byte b = ((p5c) obj).a;
        encoder.m(descriptor).k(b);
    }
}
