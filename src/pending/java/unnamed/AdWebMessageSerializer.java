/*
 * Encodes and decodes JavascriptMessage values as a two-element structure, with the action string
 * at index 0 and params at index 1. The codec for params comes lazily from
 * JavascriptMessage.lazyCodecs. The static descriptor is built once and shared by every call, so
 * serialize and deserialize must keep the same element order. Deserialize reads either in fixed
 * order or by element index, and it records which elements appeared in a bitmask that it hands to
 * the constructor.
 */
package unnamed;

import java.util.Map;

public final class AdWebMessageSerializer implements GeneratedCodec {

    public static final AdWebMessageSerializer INSTANCE = new AdWebMessageSerializer();
    private static final TypeDescriptor descriptor;

    static {
        ClassDescriptorBuilder builder = new ClassDescriptorBuilder("com.zenromex.ads.ui.AdWebView.JavascriptMessage", INSTANCE, 2);
        builder.addElement("action", false);
        builder.addElement("params", false);
        descriptor = builder;
    }

    @Override
    public final Codec[] childSerializers() {
        LazyValue[] codecs = JavascriptMessage.lazyCodecs;
        return new Codec[]{StringCodec.INSTANCE, (Codec) codecs[1].getValue()};
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        TypeDescriptor descriptor = AdWebMessageSerializer.descriptor;
        StructDecoder dec = decoder.beginStructure(descriptor);
        LazyValue[] codecs = JavascriptMessage.lazyCodecs;

        String action;
        Map params;
        int seen;

        if (dec.decodeSequentially()) {
            action = dec.decodeString(descriptor, 0);
            params = (Map) dec.decodeValue(descriptor, 1, (Codec) codecs[1].getValue(), null);
            // Reading in order always yields both elements, so both presence bits are set: 1 for
            // action plus 2 for params gives 3.
            seen = 3;
        } else {
            boolean reading = true;
            seen = 0;
            params = null;
            action = null;
            while (reading) {
                int index = dec.decodeElementIndex(descriptor);
                // An index of -1 marks the end of the structure's elements.
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    action = dec.decodeString(descriptor, 0);
                    seen |= 1;
                } else if (index == 1) {
                    // The params value decoded so far is passed as the prior value, which is null
                    // on its first occurrence.
                    params = (Map) dec.decodeValue(descriptor, 1, (Codec) codecs[1].getValue(), params);
                    seen |= 2;
                } else {
                    // always throws
                    SerializationErrors.unknownIndex(index);
                    return null;
                }
            }
        }
        dec.endStructure(descriptor);
        // The seen mask tells the constructor which fields were present; for example, a stream
        // with only action gives 1.
        return new JavascriptMessage(seen, action, params);
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object value) {
        JavascriptMessage message = (JavascriptMessage) value;
        TypeDescriptor descriptor = AdWebMessageSerializer.descriptor;
        StructEncoder enc = encoder.beginStructure(descriptor);
        LazyValue[] codecs = JavascriptMessage.lazyCodecs;
        enc.encodeString(descriptor, 0, message.action);
        enc.encodeValue(descriptor, 1, (Codec) codecs[1].getValue(), message.params);
        enc.endStructure(descriptor);
    }
}
