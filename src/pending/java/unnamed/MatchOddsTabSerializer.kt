/*
 * Converts MatchOddsTab to and from any kotlinx.serialization format as a structure with two
 * optional fields, targeted_tournaments and all_tournaments. Both directions take element
 * serializers from MatchOddsTab.childSerializers by index, so indices 0 and 1 must stay aligned
 * with the descriptor's element order. Decoding records which fields were seen in a bit mask
 * passed to the MatchOddsTab constructor. Encoding skips a field equal to its empty default unless
 * the format asks for defaults.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object MatchOddsTabSerializer : GeneratedSerializer<MatchOddsTab> {
    /**
     * Both elements are marked optional (second argument true), so input lacking either key still
     * decodes.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.zenromex.devcycle.MatchOddsTab", this, 2).apply {
            addElement("targeted_tournaments", true)
            addElement("all_tournaments", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = MatchOddsTab.childSerializers

        return arrayOf(
            serializers[0].value, // 0
            serializers[1].value, // 1
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): MatchOddsTab {
        val descriptor = descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        val serializers = MatchOddsTab.childSerializers
        var bitMask: Int
        var targetedTournaments: Map<String, List<Int>>?
        var allTournaments: Set<Int>?

        when {
            // Sequential decoding reads every element in declaration order, so both presence bits
            // are set.
            compositeDecoder.decodeSequentially() -> {
                targetedTournaments = compositeDecoder.decodeSerializableElement(descriptor, 0, serializers[0].value, null) as Map<String, List<Int>>?
                allTournaments = compositeDecoder.decodeSerializableElement(descriptor, 1, serializers[1].value, null) as Set<Int>?
                bitMask = 0b11
            }

            else -> {
                var hasMoreElements = true
                // Bit 0 marks targeted_tournaments as seen and bit 1 marks all_tournaments; input
                // holding only all_tournaments ends with mask 0b10.
                bitMask = 0b0
                allTournaments = null
                targetedTournaments = null

                while (hasMoreElements) {
                    // DECODE_DONE ends the loop, and any index other than 0 or 1 throws
                    // UnknownFieldException.
                    val index = compositeDecoder.decodeElementIndex(descriptor)

                    when (index) {
                        CompositeDecoder.DECODE_DONE -> hasMoreElements = false
                        0 -> {
                            // A duplicate key decodes again, with the earlier value passed in as
                            // previousValue.
                            targetedTournaments = compositeDecoder.decodeSerializableElement(descriptor, 0, serializers[0].value, targetedTournaments) as Map<String, List<Int>>?
                            bitMask = bitMask or 0b1
                        }

                        1 -> {
                            allTournaments = compositeDecoder.decodeSerializableElement(descriptor, 1, serializers[1].value, allTournaments) as Set<Int>?
                            bitMask = bitMask or 0b10
                        }

                        else -> throw UnknownFieldException(index)
                    }
                }
            }
        }

        compositeDecoder.endStructure(descriptor)

        // The mask tells the constructor which fields were present in the input.
        return MatchOddsTab(bitMask, targetedTournaments, allTournaments)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: MatchOddsTab) {
        val allTournaments = value.allTournaments
        val targetedTournaments = value.targetedTournaments
        val descriptor = descriptor
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        val serializers = MatchOddsTab.childSerializers

        // Defaults (empty collections) are only written when the format asks for them
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || targetedTournaments != emptyMap<String, List<Int>>()) {
            compositeEncoder.encodeSerializableElement(descriptor, 0, serializers[0].value as KSerializer<Any?>, targetedTournaments)
        }

        // For example, allTournaments equal to emptySet() is written only when
        // shouldEncodeElementDefault returns true.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || allTournaments != emptySet<Int>()) {
            compositeEncoder.encodeSerializableElement(descriptor, 1, serializers[1].value as KSerializer<Any?>, allTournaments)
        }

        // The structure is closed even when neither element was written, giving an empty encoded
        // object.
        compositeEncoder.endStructure(descriptor)
    }
}
