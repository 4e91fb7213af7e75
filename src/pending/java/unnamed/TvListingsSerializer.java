/*
 * kotlinx.serialization serializer for TvListings, whose one required element, tv_listings, is a
 * map. The descriptor is made once at class load and returned by getDescriptor, while the map's
 * serializer comes lazily from TvListings.childSerializers whenever it is needed.
 */
package unnamed;

import java.util.Map;

public final class TvListingsSerializer implements GeneratedSerializer {
    public static final TvListingsSerializer instance = new TvListingsSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zenromex.client.TvListings", instance, 1);
        pluginGeneratedSerialDescriptor.addElement("tv_listings", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{(KSerializer) TvListings.childSerializers[0].getValue()};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Map map;
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        Lazy[] lazyArr = TvListings.childSerializers;
        // i becomes the presence mask for TvListings: 1 on the sequential path, and otherwise 1
        // only if index 0 was decoded.
        int i = 1;
        Object objDecodeSerializableElement = null;
        if (beginStructure.decodeSequentially()) {
            map = (Map) beginStructure.decodeSerializableElement(descriptor2, 0, (KSerializer) lazyArr[0].getValue(), null);
        } else {
            boolean decoding = true;
            int seenElements = 0;
            while (decoding) {
                int iDecodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
                // -1 marks the end of the structure; any index other than 0 goes to
                // throwUnknownIndex, and the return after it ends the method only if that call
                // comes back.
                if (iDecodeElementIndex == -1) {
                    decoding = false;
                } else {
                    if (iDecodeElementIndex != 0) {
                        SerializationHelper.throwUnknownIndex(iDecodeElementIndex);
                        return null;
                    }
                    // The map decoded so far is handed back as the old value, so a repeated
                    // tv_listings key reaches the child serializer with its earlier result.
                    objDecodeSerializableElement = beginStructure.decodeSerializableElement(descriptor2, 0, (KSerializer) lazyArr[0].getValue(), objDecodeSerializableElement);
                    seenElements = 1;
                }
            }
            map = (Map) objDecodeSerializableElement;
            i = seenElements;
        }
        // endStructure runs after every element has been read and before the object is built.
        beginStructure.endStructure(descriptor2);
        return new TvListings(i, map);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        TvListings tvListings = (TvListings) value;
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(descriptor2);
        // tv_listings is always written, even when the map is empty.
        compositeEncoderBeginStructure.encodeSerializableElement(descriptor2, 0, (KSerializer) TvListings.childSerializers[0].getValue(), tvListings.tvListings);
        compositeEncoderBeginStructure.endStructure(descriptor2);
    }
}
