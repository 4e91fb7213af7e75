/*
 * kotlinx.serialization serializer for JsonElement. deserialize obtains a JSON decoder and reads
 * one element, and serialize dispatches on the runtime subtype to the object, array or primitive
 * serializer. The descriptor is static and built once.
 */
package unnamed;

public final class JsonElementSerializer implements KSerializer {
    public static final JsonElementSerializer INSTANCE = new JsonElementSerializer();
    public static final GeneratedSerialDescriptor descriptor = ComposeUtils2.buildStructureDescriptor("kotlinx.serialization.json.JsonElement", EmptyConfig.DEFAULT, new SerialDescriptor[0], new ElementBuilder((byte) 8));

    @Override
    public final Object deserialize(Decoder decoder) {
        // getClass is a null check on the decoder.
        decoder.getClass();
        return DensityUtils.asJsonDecoder(decoder).decodeJsonElement();
    }

    @Override
    public final SerialDescriptor getDescriptor()
    {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        JsonElement jsonElement = (JsonElement) value;
        encoder.getClass();
        jsonElement.getClass();
        DensityUtils.asJsonEncoder(encoder);
        if (jsonElement instanceof JsonObject) {
            encoder.encodeSerializableValue(JsonObjectSerializer.INSTANCE, jsonElement);
        } else if (jsonElement instanceof JsonArray) {
            encoder.encodeSerializableValue(JsonArraySerializer.INSTANCE, jsonElement);
        } else if (jsonElement instanceof JsonPrimitive) {
            encoder.encodeSerializableValue(JsonPrimitiveSerializer.INSTANCE, jsonElement);
        } else {
            // Any JsonElement that is none of the three subtypes ends up here.
            Errors2.throwUnreachable();
        }
    }
}
