/*
 * Converts CalendarOddsConfig to and from kotlinx.serialization formats as a five-element
 * structure. The elements are three strings, a boolean, and a format element whose serializer
 * comes lazily from slot 4 of CalendarOddsConfig.childSerializers. The indices 0 to 4 must stay in
 * the same order across childSerializers, deserialize, serialize and the descriptor built in the
 * static block. serialize always writes all five elements, while deserialize records the ones it
 * read in a bit set that it passes to the constructor.
 */
package unnamed;

public final class CalendarOddsConfigSerializer implements GeneratedSerializer {

    public static final CalendarOddsConfigSerializer INSTANCE = new CalendarOddsConfigSerializer();
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] lazies = CalendarOddsConfig.childSerializers;
        KSerializer[] serializers = new KSerializer[] {
                StringSerializer.instance,
                StringSerializer.instance,
                StringSerializer.instance,
                BooleanSerializer.INSTANCE,
                ((KSerializer) lazies[4].getValue())
        };
        return serializers;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        String urlTemplate = null;
        String provider = null;
        String operator = null;
        Conversation2 format = null;

        decoder.getClass();
        SerialDescriptor descriptor = CalendarOddsConfigSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);

        boolean beforeKickoffOnly = false;
        int bits = 0;

        Lazy[] lazies = CalendarOddsConfig.childSerializers;
        // A sequential decoder delivers every element in index order, so all five are read and
        // bits becomes 31, with bits 0 to 4 all set.
        if (composite.decodeSequentially()) {
            urlTemplate = composite.decodeStringElement(descriptor, 0);
            provider = composite.decodeStringElement(descriptor, 1);
            operator = composite.decodeStringElement(descriptor, 2);
            beforeKickoffOnly = composite.decodeBooleanElement(descriptor, 3);
            format = (Conversation2) composite.decodeSerializableElement(descriptor, 4,
                    (KSerializer) ((KSerializer) lazies[4].getValue()), null);
            bits = 31;
        } else {
            boolean reading = true;
            while (reading) {
                // Otherwise elements arrive in any order until index -1, and each one sets bit 1
                // << index. For example, reading only urlTemplate and format gives 1 | 16 = 17,
                // and that value goes to the constructor.
                int index = composite.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        urlTemplate = composite.decodeStringElement(descriptor, 0);
                        bits |= 1;
                        break;
                    case 1:
                        provider = composite.decodeStringElement(descriptor, 1);
                        bits |= 2;
                        break;
                    case 2:
                        operator = composite.decodeStringElement(descriptor, 2);
                        bits |= 4;
                        break;
                    case 3:
                        beforeKickoffOnly = composite.decodeBooleanElement(descriptor, 3);
                        bits |= 8;
                        break;
                    case 4:
                        // The format decoded so far is passed as the previous value, so a repeated
                        // format element is decoded with it.
                        format = (Conversation2) composite.decodeSerializableElement(descriptor, 4,
                                (KSerializer) ((KSerializer) lazies[4].getValue()), format);
                        bits |= 16;
                        break;
                    default:
                        // An index outside 0 to 4 goes to throwUnknownIndex, and nothing after it
                        // in this method runs.
                        SerializationHelper.throwUnknownIndex(index);
                        return null;
                }
            }
        }

        // Both decoding paths reach endStructure only after their last element has been read.
        composite.endStructure(descriptor);
        return new CalendarOddsConfig(bits, urlTemplate, provider, operator, beforeKickoffOnly, format);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        CalendarOddsConfig config = (CalendarOddsConfig) value;

        encoder.getClass();
        config.getClass();
        SerialDescriptor descriptor = CalendarOddsConfigSerializer.descriptor;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        Lazy[] lazies = CalendarOddsConfig.childSerializers;

        composite.encodeStringElement(descriptor, 0, config.urlTemplate);
        composite.encodeStringElement(descriptor, 1, config.provider);
        composite.encodeStringElement(descriptor, 2, config.operator);
        composite.encodeBooleanElement(descriptor, 3, config.beforeKickoffOnly);
        composite.encodeSerializableElement(descriptor, 4, (KSerializer) ((KSerializer) lazies[4].getValue()), config.format);

        composite.endStructure(descriptor);
    }

    static {
        // Static initializers run in text order, so INSTANCE is already set when this block passes
        // it to the descriptor. Every element is added as not optional.
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor(
                "com.zenromex.user.LocalVariables.CalendarOddsConfig",
                INSTANCE, 5);
        desc.addElement("urlTemplate", false);
        desc.addElement("provider", false);
        desc.addElement("operator", false);
        desc.addElement("beforeKickoffOnly", false);
        desc.addElement("format", false);
        descriptor = desc;
    }
}
