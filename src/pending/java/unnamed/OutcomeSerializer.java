/*
 * Converts an Answer to and from its single String. serialize hands the string to the encoder
 * returned by m for this descriptor, and deserialize builds a new Answer from the string read
 * through the decoder. One shared instance and one descriptor are built once at class load. The
 * descriptor has a single element named value, whose child serializer is StringSerializer.
 */
package unnamed;

public final class OutcomeSerializer implements GeneratedSerializer {
    public static final OutcomeSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        OutcomeSerializer outcomeSerializer = new OutcomeSerializer();
        INSTANCE = outcomeSerializer;
        PluginGeneratedSerialDescriptor inlineDescriptor = new InlineClassDescriptor("com.zenromex.user.CouponSelections.Selection.Outcome", outcomeSerializer);
        inlineDescriptor.k("value", false);
        descriptor = inlineDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        decoder.getClass();
        String value = decoder.s(descriptor).v();
        return new Answer(value);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        String str = ((Answer) obj).value;
        encoder.getClass();
        str.getClass();
        Encoder encoderM = encoder.m(descriptor);
        // A null encoder from m makes serialize write nothing instead of failing.
        if (encoderM == null) {
            return;
        }
        encoderM.F(str);
    }
}
