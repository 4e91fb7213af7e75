/*
 * Converts StadiumMetadata to and from a kotlinx.serialization structure of seven indexed
 * elements, which the init block describes once. serialize always writes stadium_id, and writes
 * each other field only when the encoder asks for defaults or the value differs from its empty
 * default. deserialize reads either all elements in order or whatever keys arrive one by one,
 * recording each decoded index as a bit in seen. It then passes seen with the fields to the
 * StadiumMetadata constructor. Serializers for the list and nullable fields come from
 * StadiumMetadata.lazySerializers at the matching index.
 */
package unnamed

object StadiumMetadataSerializer : GeneratedSerializer<StadiumMetadata> {
    override val descriptor: SerialDescriptor

    init {
        // The order of the addElement calls fixes the indices 0 to 6 used by serialize,
        // childSerializers and deserialize. Only stadium_id is marked as not optional.
        val pluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("com.zenromex.news.worldcup.StadiumMetadata", this, 7)
        pluginGeneratedSerialDescriptor.addElement("stadium_id", false)
        pluginGeneratedSerialDescriptor.addElement("wc_name", true)
        pluginGeneratedSerialDescriptor.addElement("original_name", true)
        pluginGeneratedSerialDescriptor.addElement("home_teams", true)
        pluginGeneratedSerialDescriptor.addElement("popular_food", true)
        pluginGeneratedSerialDescriptor.addElement("wc_insight", true)
        pluginGeneratedSerialDescriptor.addElement("playoff_stage", true)

        descriptor = pluginGeneratedSerialDescriptor
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: StadiumMetadata) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        val typeHints = StadiumMetadata.lazySerializers
        output.encodeLongElement(serialDesc, 0, value.stadiumId)
        // With shouldEncodeDefaults false, an empty wcName is left out of the output entirely.
        if (output.shouldEncodeDefaults(serialDesc) || value.wcName != "") {
            output.encodeStringElement(serialDesc, 1, value.wcName)
        }
        if (output.shouldEncodeDefaults(serialDesc) || value.originalName != "") {
            output.encodeStringElement(serialDesc, 2, value.originalName)
        }
        // Any empty list compares equal to emptyList, not only one particular instance, so an
        // empty homeTeams is omitted.
        if (output.shouldEncodeDefaults(serialDesc) || value.homeTeams != emptyList<Any?>()) {
            output.encodeSerializableElement(serialDesc, 3, typeHints[3].value as KSerializer<Any?>, value.homeTeams)
        }
        if (output.shouldEncodeDefaults(serialDesc) || value.popularFood != emptyList<Any?>()) {
            output.encodeSerializableElement(serialDesc, 4, typeHints[4].value as KSerializer<Any?>, value.popularFood)
        }
        if (output.shouldEncodeDefaults(serialDesc) || value.wcInsight != "") {
            output.encodeStringElement(serialDesc, 5, value.wcInsight)
        }
        // Element 6 goes through encodeNullableSerializableElement, so a null playoffStage can
        // still be written when defaults are encoded.
        if (output.shouldEncodeDefaults(serialDesc) || value.playoffStage != null) {
            output.encodeNullableSerializableElement(serialDesc, 6, typeHints[6].value as KSerializer<Any?>, value.playoffStage)
        }
        output.endStructure(serialDesc)
    }

    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        val typeHints = StadiumMetadata.lazySerializers
        val serializerArray = arrayOfNulls<KSerializer<*>>(7)
        serializerArray[0] = LongSerializer
        serializerArray[1] = StringSerializer
        serializerArray[2] = StringSerializer
        serializerArray[3] = typeHints[3].value as KSerializer<*>
        serializerArray[4] = typeHints[4].value as KSerializer<*>
        serializerArray[5] = StringSerializer
        // Index 6 is wrapped as nullable to match the nullable encode and decode calls for
        // playoffStage; the other entries follow descriptor order.
        serializerArray[6] = SerializerExtensions.nullable(typeHints[6].value as KSerializer<*>)
        return serializerArray as Array<KSerializer<*>>
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): StadiumMetadata {
        val serialDesc = descriptor
        val input = decoder.beginStructure(serialDesc)
        val typeHints = StadiumMetadata.lazySerializers
        var homeTeams: List<*>? = null
        var playoffStage: PlayoffStage?
        var wcName: String?
        var wcInsight: String?
        var originalName: String?
        var seen: Int
        var popularFood: List<*>?
        var stadiumId: Long
        // When the decoder reads sequentially, all seven elements are read directly in order and
        // seen becomes 0x7f, one bit for each.
        if (input.decodeSequentially()) {
            stadiumId = input.decodeLongElement(serialDesc, 0)
            wcName = input.decodeStringElement(serialDesc, 1)
            originalName = input.decodeStringElement(serialDesc, 2)
            homeTeams = input.decodeSerializableElement(serialDesc, 3, typeHints[3].value as KSerializer<Any?>, null) as List<*>?
            popularFood = input.decodeSerializableElement(serialDesc, 4, typeHints[4].value as KSerializer<Any?>, null) as List<*>?
            wcInsight = input.decodeStringElement(serialDesc, 5)
            playoffStage = input.decodeNullableSerializableElement(serialDesc, 6, typeHints[6].value as KSerializer<Any?>, null) as PlayoffStage?
            seen = 0x7f
        } else {
            // These are the start values for fields that may never appear: stadiumId starts at 0L
            // and the rest at null.
            var decoding = true
            seen = 0
            playoffStage = null
            popularFood = null
            originalName = null
            stadiumId = 0L
            wcName = null
            wcInsight = null
            while (decoding) {
                // An index of -1 ends the loop; keys may come in any order or be missing.
                val decodeElementIndex = input.decodeElementIndex(serialDesc)
                when (decodeElementIndex) {
                    -1 -> {
                        decoding = false
                    }
                    0 -> {
                        stadiumId = input.decodeLongElement(serialDesc, 0)
                        // Each index i sets bit 1 shl i, so input holding only stadium_id and
                        // wc_insight yields seen = 0x21.
                        seen = seen or 1
                    }
                    1 -> {
                        wcName = input.decodeStringElement(serialDesc, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        originalName = input.decodeStringElement(serialDesc, 2)
                        seen = seen or 4
                    }
                    3 -> {
                        // The list decoded so far is passed as the previous value, which matters
                        // only if the key repeats.
                        homeTeams = input.decodeSerializableElement(serialDesc, 3, typeHints[3].value as KSerializer<Any?>, homeTeams) as List<*>?
                        seen = seen or 8
                    }
                    4 -> {
                        popularFood = input.decodeSerializableElement(serialDesc, 4, typeHints[4].value as KSerializer<Any?>, popularFood) as List<*>?
                        seen = seen or 0x10
                    }
                    5 -> {
                        wcInsight = input.decodeStringElement(serialDesc, 5)
                        seen = seen or 0x20
                    }
                    6 -> {
                        playoffStage = input.decodeNullableSerializableElement(serialDesc, 6, typeHints[6].value as KSerializer<Any?>, playoffStage) as PlayoffStage?
                        seen = seen or 0x40
                    }
                    else -> {
                        // Any index outside 0 to 6 goes to throwUnknownField.
                        SerializerErrors.throwUnknownField(decodeElementIndex)
                    }
                }
            }
        }
        input.endStructure(serialDesc)
        // Fields that were never decoded are passed as null or 0L, and seen is passed alongside
        // them to mark which ones were decoded.
        return StadiumMetadata(seen, stadiumId, wcName, originalName, homeTeams, popularFood, wcInsight, playoffStage)
    }
}
