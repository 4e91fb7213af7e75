/*
 * kotlinx.serialization serializer for MatchTvListings, which has one required list element,
 * tv_listings. childSerializers, deserialize and serialize each read the element's serializer
 * lazily from MatchTvListings.childSerializers, and all of them share one descriptor built at
 * class load.
 */
package unnamed;

import java.util.List;

public final class MatchTvListingsSerializer implements GeneratedSerializer {
    public static final MatchTvListingsSerializer instance = new MatchTvListingsSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The 1 is the element count; false in addElement marks tv_listings as not optional.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zenromex.client.MatchTvListings", instance, 1);
        pluginGeneratedSerialDescriptor.addElement("tv_listings", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{(KSerializer) MatchTvListings.childSerializers[0].getValue()};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        List list;
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        Lazy[] lazyArr = MatchTvListings.childSerializers;
        // i is the seen-elements mask handed to the MatchTvListings constructor; the sequential
        // path assumes the element is present and leaves it at 1.
        int i = 1;
        Object objDecodeSerializableElement = null;
        if (beginStructure.decodeSequentially()) {
            list = (List) beginStructure.decodeSerializableElement(descriptor2, 0, (KSerializer) lazyArr[0].getValue(), null);
        } else {
            boolean decoding = true;
            int seenElements = 0;
            while (decoding) {
                // -1 ends the loop; index 0 is the only known element, and any other index goes to
                // throwUnknownIndex.
                int iDecodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
                if (iDecodeElementIndex == -1) {
                    decoding = false;
                } else {
                    if (iDecodeElementIndex != 0) {
                        SerializationHelper.throwUnknownIndex(iDecodeElementIndex);
                        return null;
                    }
                    // The value decoded so far is passed back as the old value, so a repeated
                    // tv_listings key reaches the child serializer with its earlier result.
                    objDecodeSerializableElement = beginStructure.decodeSerializableElement(descriptor2, 0, (KSerializer) lazyArr[0].getValue(), objDecodeSerializableElement);
                    seenElements = 1;
                }
            }
            list = (List) objDecodeSerializableElement;
            // If tv_listings never appears, the mask stays 0 and list stays null, and the
            // constructor receives both as they are.
            i = seenElements;
        }
        beginStructure.endStructure(descriptor2);
        return new MatchTvListings(i, list);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        MatchTvListings matchTvListings = (MatchTvListings) value;
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(descriptor2);
        // Writes the single element at index 0 with the same lazily resolved serializer that
        // deserialize uses.
        compositeEncoderBeginStructure.encodeSerializableElement(descriptor2, 0, (KSerializer) MatchTvListings.childSerializers[0].getValue(), matchTvListings.tvListings);
        compositeEncoderBeginStructure.endStructure(descriptor2);
    }
}
