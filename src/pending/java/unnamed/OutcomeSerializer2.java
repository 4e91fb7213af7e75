/*
 * Serializes and deserializes NullableOutcome as three elements: a required price, an optional
 * nullable price difference and a nullable source id. deserialize reads all three in order when
 * the decoder works sequentially. Otherwise it loops over element indices and records each element
 * seen in a bitmask, which it passes to the NullableOutcome constructor. serialize always writes
 * price and source id, and drops the difference when it is null unless the encoder asks for
 * defaults.
 */
package unnamed;

public final class OutcomeSerializer2 implements GeneratedSerializer{
    public static final OutcomeSerializer2 INSTANCE = new OutcomeSerializer2();
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // The order here matches element indices 0, 1 and 2 in the descriptor.
        KSerializer nullableDifference = ComposeUtils5.nullable(NullableDoubleSerializer.INSTANCE);
        KSerializer nullableSourceId = ComposeUtils5.nullable(StringSerializer.instance);
        return new KSerializer[]{PriceSerializer.INSTANCE, nullableDifference, nullableSourceId};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        decoder.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        // Bit 1 marks price, bit 2 difference and bit 4 source id; input carrying only price and
        // source_id leaves n at 1 | 4 = 5.
        int n = 0;
        Price price = null;
        Double difference = null;
        String sourceId = null;
         if (!compositeDecoder.decodeSequentially()) {
            boolean parsed = true;
            while (parsed) {
                int n2;
                n2 = compositeDecoder.decodeElementIndex(serialDescriptor);
                // An index of -1 means no elements remain and ends the loop.
                if (n2 != -1) {
                    switch (n2) {
                        default: {
                            // Any index other than 0, 1 or 2 goes to throwUnknownField.
                            SerializationHelper.throwUnknownField(n2);
                            return null;
                        }
                        case 0: {
                            // The previous value is passed in, so a repeated key is decoded with
                            // the earlier value as its old value.
                            price = (Price) compositeDecoder.decodeSerializableElement(serialDescriptor, 0, PriceSerializer.INSTANCE, price);
                            n |= 1;
                            break;
                        }
                        case 1: {
                            difference = (Double) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, NullableDoubleSerializer.INSTANCE, difference);
                            n |= 2;
                            break;
                        }
                        case 2: {
                            sourceId = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.instance, sourceId);
                            // This is the last case, so control leaves the switch here without a
                            // break.
                            n |= 4;
                        }
                    }
                    continue;
                }
                parsed = false;
            }
        } else {
            price = (Price) compositeDecoder.decodeSerializableElement(serialDescriptor, 0, PriceSerializer.INSTANCE, null);
            difference = (Double) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, NullableDoubleSerializer.INSTANCE, null);
            sourceId = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.instance, null);
            // The sequential path reads every element, so all three bits are set.
            n = 7;
        }
        compositeDecoder.endStructure(serialDescriptor);
        return new NullableOutcome(n, price, difference, sourceId);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object object) {
        NullableOutcome nullableOutcome = (NullableOutcome) object;
        encoder.getClass();
        nullableOutcome.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        PriceSerializer priceSerializer = PriceSerializer.INSTANCE;
        Price price = nullableOutcome.price;
        Double difference = nullableOutcome.difference;
        compositeEncoder.encodeSerializableElement(serialDescriptor, 0, priceSerializer, price);
        // The difference is written when non-null, or even when null if the encoder asks for
        // default values; price and source id are written in every case.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor) || difference != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, NullableDoubleSerializer.INSTANCE, difference);
        }
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.instance, nullableOutcome.sourceId);
        compositeEncoder.endStructure(serialDescriptor);
    }

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor;
        // Elements are added in index order, and the second argument of addElement marks only
        // price_difference as optional.
        pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zenromex.client.Outcome", INSTANCE, 3);
        pluginGeneratedSerialDescriptor.addElement("price", false);
        pluginGeneratedSerialDescriptor.addElement("price_difference", true);
        pluginGeneratedSerialDescriptor.addElement("source_id", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

}
