/*
 * Serializer for MediaItem with eleven elements, shared through INSTANCE. The static block builds
 * one descriptor listing the element names and marking which are optional, and every method works
 * against that descriptor. deserialize reads elements either in fixed order or by index until the
 * decoder signals the end. It records each element that arrived as a bit in a mask, then passes
 * the mask and the values to the MediaItem constructor. serialize delegates the field writes to
 * MediaItem.write, between beginStructure and endStructure.
 */
package unnamed;

import java.util.List;

public final class MediaDataSerializer implements GeneratedSerializer {
    public static final MediaDataSerializer INSTANCE = new MediaDataSerializer();

    // Descriptor for the MediaItem class
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // Serializers for elements 1, 2, 4 and 9 come from MediaItem's lazy table, indexed by
        // element position; no other entry of that table is read here.
        Lazy[] payloadSerializers = MediaItem.serializers();
        // Array positions must match the descriptor's element indices. The wrapped serializers sit
        // at 5, 7, 8 and 10, the same positions that deserialize reads with
        // decodeNullableSerializableElement.
        return new KSerializer[]{
                LongSerializer.INSTANCE,
                (KSerializer) payloadSerializers[1].getValue(),
                (KSerializer) payloadSerializers[2].getValue(),
                StringSerializer.INSTANCE,
                (KSerializer) payloadSerializers[4].getValue(),
                ComposeUtils5.asNonNullableDescriptor(StringSerializer.INSTANCE),
                StringSerializer.INSTANCE,
                ComposeUtils5.asNonNullableDescriptor(StringSerializer.INSTANCE),
                ComposeUtils5.asNonNullableDescriptor(OriginSerializer.INSTANCE),
                (KSerializer) payloadSerializers[9].getValue(),
                ComposeUtils5.asNonNullableDescriptor(StringSerializer.INSTANCE)
        };
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        // A null decoder throws NullPointerException before any structure is opened.
        decoder.getClass();
        SerialDescriptor desc = MediaDataSerializer.descriptor;
        CompositeDecoder reader = decoder.beginStructure(desc);
        Lazy[] payloadSerializers = MediaItem.serializers();

        // decodeSequentially lets a decoder declare that all elements arrive in index order, which
        // selects the straight-line branch below.
        boolean sequential = reader.decodeSequentially();
        // locals for fields
        long mediaId = 0L;
        MediaDataType primaryType = null;
        DisplayMethod mediaView = null;
        String mediaTitle = null;
        String mediaRef = null;
        Origin mediaSource = null;
        List extras = null;
        Instant2 stampCreated = null;
        String url0 = null;
        String title0 = null;
        String url1 = null;
        // Bit i is set when element i is decoded; for example, a stream holding only elements 0, 3
        // and 6 yields 1 | 8 | 0x40 = 0x49.
        int decoderFlags = 0;

        if (!sequential) {
            // loop-based decoding path (check sentinel index)
            boolean running = true;
            while (running) {
                // The decoder returns the index of the next element present, or -1 when the
                // structure is finished.
                int slot = reader.decodeElementIndex(desc);
                switch (slot) {
                    case -1:
                        running = false;
                        break;
                    case 0:
                        mediaId = reader.decodeLongElement(desc, 0);

                        decoderFlags |= 1;
                        break;
                    case 1:
                        // The current value is passed as the previous value, so a repeated index
                        // hands the earlier result back to the serializer.
                        Object newPrimaryType = reader.decodeSerializableElement(desc, 1, (KSerializer)payloadSerializers[1].getValue(), primaryType);
                        primaryType = (MediaDataType)newPrimaryType;
                        decoderFlags |= 2;
                        break;
                    case 2:
                        Object newMediaView = reader.decodeSerializableElement(desc, 2, (KSerializer)payloadSerializers[2].getValue(), mediaView);
                        mediaView = (DisplayMethod)newMediaView;
                        decoderFlags |= 4;
                        break;
                    case 3:
                        mediaTitle = reader.decodeStringElement(desc, 3);
                        decoderFlags |= 8;
                        break;
                    case 4:
                        Object newStampCreated = reader.decodeSerializableElement(desc, 4, (KSerializer)payloadSerializers[4].getValue(), stampCreated);
                        stampCreated = (Instant2)newStampCreated;
                        decoderFlags |= 0x10;
                        break;
                    case 5:
                        Object newUrl0 = reader.decodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, url0);
                        url0 = (String)newUrl0;
                        decoderFlags |= 0x20;
                        break;
                    case 6:
                        title0 = reader.decodeStringElement(desc, 6);
                        decoderFlags |= 0x40;
                        break;
                    case 7:
                        Object newMediaRef = reader.decodeNullableSerializableElement(desc, 7, StringSerializer.INSTANCE, mediaRef);
                        mediaRef = (String)newMediaRef;
                        decoderFlags |= 0x80;
                        break;
                    case 8:
                        Object newMediaSource = reader.decodeNullableSerializableElement(desc, 8, OriginSerializer.INSTANCE, mediaSource);
                        mediaSource = (Origin)newMediaSource;
                        decoderFlags |= 0x100;
                        break;
                    case 9:
                        Object newExtras = reader.decodeSerializableElement(desc, 9, (KSerializer)payloadSerializers[9].getValue(), extras);
                        extras = (List)newExtras;
                        decoderFlags |= 0x200;
                        break;
                    case 10:
                        Object newUrl1 = reader.decodeNullableSerializableElement(desc, 10, StringSerializer.INSTANCE, url1);
                        url1 = (String)newUrl1;
                        decoderFlags |= 0x400;
                        break;
                    default:
                        // An index outside 0 to 10 raises an unknown-index error; the null return
                        // is reached only if that helper returns normally.
                        SerializationHelper.throwUnknownIndex(slot);
                        return null;
                }
            }
        } else {
            // sequential decoding path
            mediaId = reader.decodeLongElement(desc, 0);

            primaryType = (MediaDataType)reader.decodeSerializableElement(desc, 1, (KSerializer)payloadSerializers[1].getValue(), null);
            mediaView = (DisplayMethod)reader.decodeSerializableElement(desc, 2, (KSerializer)payloadSerializers[2].getValue(), null);
            mediaTitle = reader.decodeStringElement(desc, 3);
            stampCreated = (Instant2)reader.decodeSerializableElement(desc, 4, (KSerializer)payloadSerializers[4].getValue(), null);
            Object tmpUrl = reader.decodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, null);
            url0 = (String)tmpUrl;
            title0 = reader.decodeStringElement(desc, 6);
            Object tmpRef = reader.decodeNullableSerializableElement(desc, 7, StringSerializer.INSTANCE, null);
            mediaRef = (String)tmpRef;
            Object tmpMediaSource = reader.decodeNullableSerializableElement(desc, 8, OriginSerializer.INSTANCE, null);
            mediaSource = (Origin)tmpMediaSource;
            Object tmpExtras = reader.decodeSerializableElement(desc, 9, (KSerializer)payloadSerializers[9].getValue(), null);
            extras = (List)tmpExtras;
            Object tmpUrl1 = reader.decodeNullableSerializableElement(desc, 10, StringSerializer.INSTANCE, null);
            url1 = (String)tmpUrl1;
            // 0x7FF has bits 0 to 10 set, marking all eleven elements as present.
            decoderFlags = 0x7FF;
        }

        // endStructure is called once, after either branch and before the item is built.
        reader.endStructure(desc);
        // After the mask, the arguments follow element order 0 to 10, so reordering them would
        // swap fields.
        return new MediaItem(decoderFlags, mediaId, primaryType, mediaView, mediaTitle, stampCreated, url0, title0, mediaRef, mediaSource, extras, url1);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return MediaDataSerializer.descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        MediaItem message = (MediaItem) value;
        encoder.getClass();
        // Both the encoder and the value are null-checked before the structure is opened.
        message.getClass();
        SerialDescriptor desc = MediaDataSerializer.descriptor;
        CompositeEncoder writer = encoder.beginStructure(desc);
        MediaItem.write(message, writer, desc);
        writer.endStructure(desc);
    }

    static {
        // The third argument is the element count and must match the eleven addElement calls
        // below.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.zenromex.client.Media.Data", INSTANCE, 11);
        pluginDescriptor.addElement("", false);
        pluginDescriptor.addElement("type", false);
        pluginDescriptor.addElement("display_method", false);
        pluginDescriptor.addElement("content_type", false);
        pluginDescriptor.addElement("created_at", false);
        // The boolean marks an element as optional: thumbnail_url, reference, origin, tags and url
        // may be absent, while the other elements are required.
        pluginDescriptor.addElement("thumbnail_url", true);
        pluginDescriptor.addElement("title", false);
        pluginDescriptor.addElement("reference", true);
        pluginDescriptor.addElement("origin", true);
        pluginDescriptor.addElement("tags", true);
        pluginDescriptor.addElement("url", true);
        descriptor = pluginDescriptor;
    }
}
