/*
 * Serializer that writes an FcmToken as its bare string value and reads a string back into a new
 * FcmToken. It uses a descriptor with one required element named value.
 */
package unnamed;

public final class FcmTokenSerializer implements GeneratedSerializer {

    public static final FcmTokenSerializer INSTANCE = new FcmTokenSerializer();
    private static final SerialDescriptor descriptor;

    static {
        MutableSerialDescriptor generatedDescriptor = new GeneratedSerialDescriptor("com.zenromex.client.FcmToken", INSTANCE);
        generatedDescriptor.addElement("value", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        decoder.getClass();
        // Reads the string through the decoder obtained for the descriptor; a null result fails at
        // getClass before any FcmToken is built.
        String str = decoder.s(descriptor).v();
        str.getClass();
        return new FcmToken(str);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        String value = ((FcmToken) obj).value;
        encoder.getClass();
        value.getClass();
        Encoder inlineEncoder = encoder.m(descriptor);
        // When the encoder gives no inline encoder for the descriptor, nothing is written.
        if (inlineEncoder == null) {
            return;
        }
        inlineEncoder.F(value);
    }
}
