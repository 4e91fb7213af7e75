/*
 * Reads and writes PlayoffTrees as a structure with a single optional element, tournaments, whose
 * serializer is taken from PlayoffTrees.childSerializers. Decoding records in a bit mask whether
 * the element appeared and hands that mask with the list to the PlayoffTrees constructor; encoding
 * leaves the element out when it is an empty list unless the format asks for defaults.
 */
package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object PlayoffTreesSerializer : GeneratedSerializer<PlayoffTrees> {
    override val descriptor: SerialDescriptor

    init {
        val generated = PluginGeneratedSerialDescriptor("com.zenromex.devcycle.PlayoffTrees", this, 1)
        // The true flag marks the element optional, so input without a tournaments key still
        // decodes.
        generated.addElement("tournaments", true)
        descriptor = generated
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(PlayoffTrees.childSerializers[0].value)

    override fun deserialize(decoder: Decoder): PlayoffTrees {
        val decoder = decoder.beginStructure(descriptor)
        val childSerializers = PlayoffTrees.childSerializers
        // Bit mask of the elements that were present in the input
        var seen = 0
        var tournaments: List<Tournament>? = null
        // Formats that promise every element in order let the decoder read index 0 directly
        // without asking for indices.
        if (decoder.decodeSequentially()) {
            tournaments = decoder.decodeSerializableElement(
                descriptor = descriptor,
                index = 0,
                deserializer = childSerializers[0].value,
                previousValue = tournaments,
            )
            seen = 1
        } else {
            var done = false
            // Otherwise indices arrive one by one until DECODE_DONE; any index other than 0 throws
            // UnknownFieldException.
            while (!done) {
                when (val index = decoder.decodeElementIndex(descriptor)) {
                    0 -> {
                        tournaments = decoder.decodeSerializableElement(
                            descriptor = descriptor,
                            index = 0,
                            deserializer = childSerializers[0].value,
                            previousValue = tournaments,
                        )
                        seen = 1
                    }
                    CompositeDecoder.DECODE_DONE -> done = true
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        decoder.endStructure(descriptor)
        // If the key never appeared, seen stays 0 and tournaments is still null.
        return PlayoffTrees(seen, tournaments)
    }

    override fun serialize(encoder: Encoder, value: PlayoffTrees) {
        val output = encoder.beginStructure(descriptor)
        val childSerializers = PlayoffTrees.childSerializers
        // Example: tournaments = [] with defaults not encoded writes no element, while a list of
        // two tournaments is written either way.
        if ((output.shouldEncodeElementDefault(descriptor, 0)) || (value.tournaments != emptyList<Tournament>())) {
            output.encodeSerializableElement(
                descriptor = descriptor,
                index = 0,
                serializer = childSerializers[0].value,
                value = value.tournaments,
            )
        }
        output.endStructure(descriptor)
    }
}
