/*
 * Serializes the StatisticsResponse wrapper, whose descriptor has a single required element,
 * statistics, at index 0, and delegates that content to StatisticsSerializer. deserialize reads
 * either sequentially or by index and throws MissingFieldException when the element never appears.
 * serialize always writes that single element.
 */
package unnamed;

import kotlinx.serialization.MissingFieldException;

public final class StatisticsResponseSerializer implements GeneratedSerializer {

    public static final StatisticsResponseSerializer INSTANCE;

    private static final SerialDescriptor descriptor;

    static {
        StatisticsResponseSerializer statisticsResponseSerializer = new StatisticsResponseSerializer();
        INSTANCE = statisticsResponseSerializer;
        // An element count of 1 fixes the layout, and addElement with false marks statistics as
        // not optional.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zenromex.client.StatisticsResponse", statisticsResponseSerializer, 1);
        pluginGeneratedSerialDescriptor.addElement("statistics", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer2[] childSerializers() {
        // The only child serializer, matching index 0.
        return new KSerializer2[]{StatisticsSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        StatisticsData statisticsData;
        int seen;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        // Sequential decoding reads index 0 directly, without the index loop, and counts it as
        // seen.
        if (compositeDecoder.decodeSequentially()) {
            statisticsData = (StatisticsData) compositeDecoder.decodeSerializableElement(serialDescriptor, 0, StatisticsSerializer.INSTANCE, null);
            seen = 1;
        } else {
            boolean reading = true;
            seen = 0;
            statisticsData = null;
            while (reading) {
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else {
                    // Any index other than 0 is rejected as an unknown field.
                    if (index != 0) {
                        SerializationErrors.throwUnknownField(index);
                        return null;
                    }
                    // The previous value is passed in, so a repeated statistics element is decoded
                    // with the earlier one as its old value.
                    statisticsData = (StatisticsData) compositeDecoder.decodeSerializableElement(serialDescriptor, 0, StatisticsSerializer.INSTANCE, statisticsData);
                    // Bit 0 of seen records that statistics was read. An absent element shows up
                    // as bit 0 clear and is rejected before construction.
                    seen |= 1;
                }
            }
        }
        // The structure is closed before the missing-field check runs.
        compositeDecoder.endStructure(serialDescriptor);
        if ((seen & 1) == 0) {
            throw new MissingFieldException("statistics", serialDescriptor.getSerialName());
        }
        return new StatisticsResponse(statisticsData);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        StatisticsResponse response = (StatisticsResponse) value;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // Writes only index 0, taken from getStatistics.
        compositeEncoder.encodeSerializableElement(serialDescriptor, 0, StatisticsSerializer.INSTANCE, response.getStatistics());
        compositeEncoder.endStructure(serialDescriptor);
    }
}
