/*
 * Serializes and deserializes Tooltips, which has one optional boolean element,
 * statistics_update_active. deserialize records in seen whether that element was read and passes
 * it, with the value, to the Tooltips constructor. serialize writes the boolean only when it is
 * false or when the encoder asks for defaults.
 */
package unnamed;

public final class TooltipSettings implements GeneratedSerializer {
    public static final TooltipSettings INSTANCE = new TooltipSettings();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zenromex.User.Settings.Tooltips", INSTANCE, 1);
        pluginGeneratedSerialDescriptor.addElement("statistics_update_active", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{BooleanSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        decoder.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        // The sequential path always reads element 0, so seen starts at 1; the indexed path resets
        // it to 0 and the value to false until the element arrives.
        int seen = 1;
        boolean statisticsUpdateActive;
         if (!compositeDecoder.decodeSequentially()) {
            boolean reading = true;
            statisticsUpdateActive = false;
            seen = 0;
            while (reading) {
                int n;
                n = compositeDecoder.decodeElementIndex(serialDescriptor);
                // -1 ends the loop; if the element never appears, Tooltips receives seen 0 and
                // false.
                if (n != -1) {
                    if (n != 0) {
                        // Any index other than 0 goes to throwUnknownField.
                        SerializationHelper.throwUnknownField(n);
                        return null;
                    }
                    statisticsUpdateActive = compositeDecoder.decodeBooleanElement(serialDescriptor, 0);
                    seen = 1;
                    continue;
                }
                reading = false;
            }
        } else {
            statisticsUpdateActive = compositeDecoder.decodeBooleanElement(serialDescriptor, 0);
        }
        compositeDecoder.endStructure(serialDescriptor);
        return new Tooltips(seen, statisticsUpdateActive);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object object) {
        Tooltips tooltips = (Tooltips) object;
        encoder.getClass();
        tooltips.getClass();
        boolean bl = tooltips.statisticsUpdateActive;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // For example, a true value is left out of the output unless defaults are requested, while
        // false is always written.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor) || !bl) {
            compositeEncoder.encodeBooleanElement(serialDescriptor, 0, bl);
        }
        compositeEncoder.endStructure(serialDescriptor);
    }
}
