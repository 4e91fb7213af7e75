/*
 * Converts BettingTvChannels to and from a structure with the single element `channel-ids`. The
 * descriptor and childSerializers give the element name and the set serializer that both
 * directions use. deserialize records in a bit mask which elements arrived and passes that mask
 * with the decoded value to the BettingTvChannels constructor. serialize skips the element when it
 * equals the empty set, unless the format asks for defaults.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for [BettingTvChannels]. `channel-ids` is optional and is only
 * written when it differs from the empty set or defaults are encoded.
 */
internal object BettingTvChannelsSerializer : GeneratedSerializer<BettingTvChannels> {
    /**
     * Index 0 is the only element slot, and deserialize throws for any other index. isOptional =
     * true marks the key as optional in the descriptor.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.zenromex.devcycle.BettingTvChannels", this, 1)
            .apply { addElement("channel-ids", isOptional = true) }

    /**
     * Takes the serializer held lazily on BettingTvChannels at position 0; deserialize and
     * serialize both cast it to KSerializer<Set<String>>.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(BettingTvChannels.lazyChildSerializers[0].value)

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): BettingTvChannels {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        // Stays null when the key never appears, and the constructor then gets bit 0 clear in
        // seenMask.
        var channelIds: Set<String>? = null
        var seenMask: Int
        // Formats that decode sequentially deliver every element in descriptor order, so element 0
        // is read directly and marked seen without the index loop.
        if (composite.decodeSequentially()) {
            channelIds = composite.decodeSerializableElement(
                desc,
                0,
                childSerializers()[0] as KSerializer<Set<String>>,
                null,
            )
            seenMask = 1
        } else {
            seenMask = 0
            var loop = true
            while (loop) {
                // Any index other than 0 or DECODE_DONE aborts with UnknownFieldException instead
                // of skipping the field.
                when (val idx = composite.decodeElementIndex(desc)) {
                    CompositeDecoder.DECODE_DONE -> loop = false
                    0 -> {
                        // The earlier channelIds is passed as the old value, so a repeated key
                        // hands the previous set to the element serializer.
                        channelIds = composite.decodeSerializableElement(
                            desc,
                            0,
                            childSerializers()[0] as KSerializer<Set<String>>,
                            channelIds,
                        )
                        // Bit 0 means channel-ids was present: input with the key gives seenMask
                        // 1, and input without it gives 0.
                        seenMask = seenMask or (1 shl 0)
                    }
                    else -> throw UnknownFieldException(idx)
                }
            }
        }
        composite.endStructure(desc)
        return BettingTvChannels(
            seenMask,
            channelIds,
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: BettingTvChannels) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        val ch = value.channelIds
        // An empty set with shouldEncodeElementDefault false writes nothing, while a set such as
        // {"a"} is written whatever the format setting.
        if (composite.shouldEncodeElementDefault(desc, 0) ||
            ch != emptySet<String>()
        ) {
            composite.encodeSerializableElement(
                desc,
                0,
                childSerializers()[0] as KSerializer<Set<String>>,
                ch,
            )
        }
        composite.endStructure(desc)
    }
}
