/*
 * kotlinx.serialization serializer for PulseResponse, which has one required boolean element,
 * reset, at index 0. The descriptor is built once in the static block and is used in both
 * directions. deserialize either reads element 0 directly or loops over element indices. serialize
 * writes reset and then ends the structure.
 */
package unnamed;

public final class PulseResponseSerializer implements GeneratedSerializer {
    private static final SerialDescriptor descriptor;
    public static final PulseResponseSerializer INSTANCE = new PulseResponseSerializer();

    static {
        // The trailing 1 is the element count, and false in addElement marks reset as not
        // optional.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zenromex.client.PulseResponse", INSTANCE, 1);
        pluginGeneratedSerialDescriptor.addElement("reset", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer2[] childSerializers() {
        return new KSerializer2[]{ComposeUtils5.asNonNullableDescriptor(BooleanSerializer.INSTANCE)};
    }

    @Override
    public final java.lang.Object deserialize(Decoder decoder) {
        decoder.getClass();
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeDecoder compositeDecoder = decoder.c(descriptor2);
        // seenFields records whether reset was decoded (1) or not (0), and is passed to the
        // PulseResponse constructor.
        int seenFields = 1;
        Boolean reset;
        // When this check is true, element 0 is read once and counted as seen; otherwise the loop
        // below reads elements by index.
        if (compositeDecoder.z()) {
            reset = (Boolean) compositeDecoder.A(descriptor2, 0, BooleanSerializer.INSTANCE, null);
        } else {
            boolean decoding = true;
            seenFields = 0;
            reset = null;
            while (decoding) {
                int index = compositeDecoder.k(descriptor2);
                // An index of -1 ends the loop; any index other than 0 is reported as an unknown
                // field and decoding returns null.
                if (index == -1) {
                    decoding = false;
                } else {
                    if (index != 0) {
                        SerializationErrors.unknownField(index);
                        return null;
                    }
                    // If index 0 appears more than once, the previous value is passed in and the
                    // last one read wins.
                    reset = (Boolean) compositeDecoder.A(descriptor2, 0, BooleanSerializer.INSTANCE, reset);
                    seenFields = 1;
                }
            }
        }
        compositeDecoder.b(descriptor2);
        // If the loop ends without seeing index 0, seenFields stays 0 and reset stays null.
        return new PulseResponse(seenFields, reset);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, java.lang.Object obj) {
        PulseResponse pulseResponse = (PulseResponse) obj;
        encoder.getClass();
        pulseResponse.getClass();
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeEncoder compositeEncoder = encoder.c(descriptor2);
        compositeEncoder.A(descriptor2, 0, BooleanSerializer.INSTANCE, pulseResponse.reset);
        compositeEncoder.endStructure(descriptor2);
    }
}
