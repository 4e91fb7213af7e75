/*
 * Serializes PopularTeamsResponse as a structure with one optional element, popular_teams, which
 * holds its items list. The element's serializer comes from PopularTeamsResponse.childSerializers.
 * On decoding, seenMask records whether the element was present and is passed to the constructor
 * together with items.
 */
package unnamed

object PopularTeamsResponseSerializer : GeneratedSerializer<PopularTeamsResponse> {
    override val descriptor: SerialDescriptor
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(PopularTeamsResponse.childSerializers[0].value as KSerializer<*>)
    }

    override fun serialize(encoder: Encoder, value: PopularTeamsResponse) {
        val items = value.items
        val descriptor = PopularTeamsResponseSerializer.descriptor
        val composite = encoder.beginStructure(descriptor)
        val serializers = PopularTeamsResponse.childSerializers
        // Items are written whenever the call on composite returns true or items differ from
        // EmptyList. An EmptyList value is omitted otherwise.
        if (composite.f(descriptor) || items != EmptyList) {
            composite.encodeSerializableElement(descriptor, 0, serializers[0].value as KSerializer<Any?>, items)
        }
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): PopularTeamsResponse {
        val descriptor = PopularTeamsResponseSerializer.descriptor
        val composite = decoder.beginStructure(descriptor)
        val serializers = PopularTeamsResponse.childSerializers
        // Sequential decoding always reads element 0, so the mask starts at 1.
        var seenMask = 1
        var items: List<*>?
        if (composite.decodeSequentially()) {
            items = composite.decodeSerializableElement(descriptor, 0, serializers[0].value as KSerializer<Any?>, null) as List<*>?
        } else {
            var reading = true
            // In indexed mode the mask starts at 0. Input without popular_teams therefore yields
            // mask 0 and null items.
            seenMask = 0
            items = null
            while (reading) {
                val index = composite.decodeElementIndex(descriptor)
                // Index −1 ends the loop. Any index other than 0 fails through unknownField.
                if (index != -1) {
                    if (index == 0) {
                        // The previous items value is passed in as the old value for element 0.
                        items = composite.decodeSerializableElement(descriptor, 0, serializers[0].value as KSerializer<Any?>, items) as List<*>?
                        seenMask = 1
                        continue
                    }
                    return SerializerErrors.unknownField(index)
                }
                reading = false
            }
        }
        composite.endStructure(descriptor)
        return PopularTeamsResponse(seenMask, items)
    }

    init {
        val serialDescriptor = PluginGeneratedSerialDescriptor("com.zenromex.client.PopularTeamsResponse", this, 1)
        // true marks the element optional, which matches its omission in serialize.
        serialDescriptor.addElement("popular_teams", true)
        descriptor = serialDescriptor
    }
}
