/*
 * Serializes the JSON null value and works only with JSON encoders and decoders. Decoding accepts
 * only a null literal and returns the JsonNullValue singleton. Encoding writes null for whatever
 * non-null object is passed.
 */
package unnamed;

public final class JsonNullSerializer implements KSerializer {
    public static final JsonNullSerializer INSTANCE = new JsonNullSerializer();
    public static final GeneratedSerialDescriptor descriptor;

    static {
        SerialDescriptor[] typeParameters = new SerialDescriptor[0];
        descriptor = ComposeUtils2.createStructureDescriptor("kotlinx.serialization.json.JsonNull", bca.c, typeParameters);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        if (decoder == null) throw null;
        DensityUtils.verifyJsonDecoder(decoder);
        // A true result means the next value is not null, which is rejected with a decoding
        // exception.
        if (decoder.decodeNotNullMark()) {
            throw AppHelpers.createDecodingExceptionMessage("Expected 'null' literal");
        } else {

            decoder.decodeNull();
            return JsonNullValue.INSTANCE;
        }
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        if (encoder == null) throw null;
        // The object must be non-null, yet nothing from it is written.
        if (obj == null) throw null;
        DensityUtils.verifyJsonEncoder(encoder);
        encoder.encodeNull();
    }
}
