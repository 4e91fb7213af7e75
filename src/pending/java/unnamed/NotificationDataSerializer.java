/*
 * Converts NotificationData to and from a structure with one required element, data, a map whose
 * serializer comes from the first entry of NotificationData.lazySerializers. childSerializers,
 * deserialize and serialize all use that same lazy entry for element 0. Decoding passes a presence
 * mask of 1 or 0 to the NotificationData constructor.
 */
package unnamed;

import java.util.Map;

public final class NotificationDataSerializer implements GeneratedSerializer {

    public static final NotificationDataSerializer INSTANCE;

    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{(KSerializer) NotificationData.lazySerializers[0].getValue()};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDesc = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDesc);
        Lazy[] serializers = NotificationData.lazySerializers;
        boolean sequential = beginStructure.decodeSequentially();
        // Sequential mode reads element 0 directly and keeps the mask at 1.
        int i = 1;
        Map data;
        if (sequential) {
            data = (Map) beginStructure.decodeSerializableElement(serialDesc, 0, (KSerializer) serializers[0].getValue(), null);
        } else {
            boolean reading = true;
            // The mask starts at 0 and becomes 1 once data is read; if the input has no data
            // element, data stays null and the mask stays 0.
            i = 0;
            data = null;
            while (reading) {
                int index = beginStructure.decodeElementIndex(serialDesc);
                if (index == -1) {
                    reading = false;
                } else {
                    // Only index 0 exists; any other index goes to throwUnknownIndex.
                    if (index != 0) {
                        SerializationHelper.throwUnknownIndex(index);
                        return null;
                    }
                    // The value read so far is passed as the previous value.
                    data = (Map) beginStructure.decodeSerializableElement(serialDesc, 0, (KSerializer) serializers[0].getValue(), data);
                    i = 1;
                }
            }
        }
        beginStructure.endStructure(serialDesc);
        return new NotificationData(i, data);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        NotificationData value = (NotificationData) obj;
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        // data is always written, since the descriptor marks it required.
        output.encodeSerializableElement(serialDesc, 0, (KSerializer) NotificationData.lazySerializers[0].getValue(), value.data);
        output.endStructure(serialDesc);
    }

    static {
        NotificationDataSerializer obj = new NotificationDataSerializer();
        INSTANCE = obj;
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.zenromex.notifications.NotificationData", obj, 1);
        serialDescriptor.addElement("data", false);
        descriptor = serialDescriptor;
    }
}
