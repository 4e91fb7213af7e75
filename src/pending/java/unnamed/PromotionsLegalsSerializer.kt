/*
 * Converts PromotionsLegals to and from structured formats under three optional element names:
 * region_text for textByCountry, language_text for textByLanguage and age_text for ageText.
 * Writing leaves out each element that still holds its empty or null value unless the format asks
 * for defaults. Reading collects whichever elements arrive, in any order, and records the ones it
 * saw in a bit mask handed to the constructor.
 */
package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object PromotionsLegalsSerializer : GeneratedSerializer<PromotionsLegals> {
    /**
     * Element order sets the indexes 0, 1 and 2 that serialize, deserialize and childSerializers
     * all rely on, so these must stay in step.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.zenromex.devcycle.PromotionsLegals") {
        element<Map<String, String>>("region_text", isOptional = true)
        element<Map<String, String>>("language_text", isOptional = true)
        element<String?>("age_text", isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Entries 0 and 1 of PromotionsLegals.serializers supply the two map serializers; age_text
        // uses a nullable String serializer.
        val serializers = PromotionsLegals.serializers
        return arrayOf(serializers[0].value, serializers[1].value, String.serializer().nullable)
    }

    override fun serialize(encoder: Encoder, value: PromotionsLegals) = encoder.encodeStructure(descriptor) {
        val serializers = PromotionsLegals.serializers
        // Example: an empty textByCountry with shouldEncodeElementDefault false writes no
        // region_text key at all, while one entry writes it.
        if (shouldEncodeElementDefault(descriptor, 0) || value.textByCountry != emptyMap<String, String>()) encodeSerializableElement(descriptor, 0, serializers[0].value as KSerializer<Map<String, String>>, value.textByCountry)
        if (shouldEncodeElementDefault(descriptor, 1) || value.textByLanguage != emptyMap<String, String>()) encodeSerializableElement(descriptor, 1, serializers[1].value as KSerializer<Map<String, String>>, value.textByLanguage)
        if (shouldEncodeElementDefault(descriptor, 2) || value.ageText != null) encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.ageText)
    }

    override fun deserialize(decoder: Decoder): PromotionsLegals = decoder.decodeStructure(descriptor) {
        val serializers = PromotionsLegals.serializers

        var regionText: Map<String, String>? = null
        var languageText: Map<String, String>? = null
        var ageText: String? = null
        var bitMask0 = 0

        // Sequential formats deliver all three elements in order, so each is decoded once and the
        // mask 0b111 marks all of them as present.
        if (decodeSequentially()) {
            regionText = decodeSerializableElement(descriptor, 0, serializers[0].value as KSerializer<Map<String, String>>, null)
            languageText = decodeSerializableElement(descriptor, 1, serializers[1].value as KSerializer<Map<String, String>>, null)
            ageText = decodeNullableSerializableElement(descriptor, 2, String.serializer(), null)
            bitMask0 = 0b111
        } else {
            while (true) {
                // Indexes may come in any order and end with DECODE_DONE; a repeated index passes
                // the earlier value as the old value, and an index outside 0 to 2 throws
                // UnknownFieldException.
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        regionText = decodeSerializableElement(descriptor, index,  serializers[0].value as KSerializer<Map<String, String>>, regionText)
                        bitMask0 = bitMask0 or 0b001
                    }
                    1 -> {
                        languageText = decodeSerializableElement(descriptor, index,  serializers[1].value as KSerializer<Map<String, String>>, languageText)
                        // 0b0010 is 2, the same bit as 0b010.
                        bitMask0 = bitMask0 or 0b0010
                    }
                    2 -> {
                        ageText = decodeNullableSerializableElement(descriptor, index, String.serializer(), ageText)
                        bitMask0 = bitMask0 or 0b100
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // Example: input with only age_text yields mask 0b100, with ageText set and both maps
        // still null here.
        PromotionsLegals(bitMask0, regionText, languageText, ageText)
    }
}
