/*
 * Converts MediaResponse to and from a structure whose only element, media at index 0, is handled
 * by MediaDataSerializer in both directions. One shared instance and its descriptor are built in
 * the static initializer and reused by every call.
 */
package unnamed;

public final class MediaResponseSerializer implements jv4 {
    public static final MediaResponseSerializer INSTANCE;
    private static final vba descriptor;

    static {
        MediaResponseSerializer mediaResponseSerializer = new MediaResponseSerializer();
        INSTANCE = mediaResponseSerializer;
        d09 generatedDescriptor = new d09("com.zenromex.client.MediaResponse", mediaResponseSerializer, 1);
        generatedDescriptor.k("media", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final p46[] childSerializers() {
        return new p46[]{MediaDataSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(p33 decoder) {
        decoder.getClass();
        vba serialDescriptor = descriptor;
        e22 beginStructure = decoder.c(serialDescriptor);
        MediaItem mediaItem = null;
        boolean z = true;
        int i = 0;
        // There are two decoding paths: when this check holds, element 0 is read once; otherwise
        // indices are read until -1 ends the loop.
        if (beginStructure.z()) {
            mediaItem = (MediaItem) beginStructure.t(serialDescriptor, 0, MediaDataSerializer.INSTANCE, null);
            i = 1;
        } else {
            while (z) {
                int decodeElementIndex = beginStructure.k(serialDescriptor);
                if (decodeElementIndex == -1) {
                    z = false;
                } else {
                    // Any other index goes to throwUnknownIndex; the null return is reached only
                    // if that call returns.
                    if (decodeElementIndex != 0) {
                        SerializationHelper.throwUnknownIndex(decodeElementIndex);
                        return null;
                    }
                    mediaItem = (MediaItem) beginStructure.t(serialDescriptor, 0, MediaDataSerializer.INSTANCE, mediaItem);
                    // Bit 0 of i marks that media was read; if -1 comes first, i stays 0 and
                    // mediaItem stays null when both are passed to MediaResponse.
                    i |= 1;
                }
            }
        }
        beginStructure.b(serialDescriptor);
        return new MediaResponse(i, mediaItem);
    }

    @Override
    public final vba getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(xr3 encoder, Object obj) {
        MediaResponse mediaResponse = (MediaResponse) obj;
        encoder.getClass();
        // Both getClass calls throw NullPointerException on null before anything is written.
        mediaResponse.getClass();
        vba serialDescriptor = descriptor;
        f22 beginStructure = encoder.c(serialDescriptor);
        beginStructure.o(serialDescriptor, 0, MediaDataSerializer.INSTANCE, mediaResponse.media);
        beginStructure.b(serialDescriptor);
    }
}
