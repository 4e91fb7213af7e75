/*
 * Serializes TreeLeg as a structure with one optional element, matches, using the serializer at
 * TreeLeg.lazySerializers[0]. Decoding tracks whether matches appeared in a bit mask passed with
 * the list to the TreeLeg constructor, and encoding skips an empty list unless the format encodes
 * defaults.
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
object TreeLegSerializer : GeneratedSerializer<TreeLeg> {
    override val descriptor: SerialDescriptor

    init {
        val generated = PluginGeneratedSerialDescriptor("com.zenromex.client.TreeLeg", this, 1)
        // Optional, so a payload with no matches key is accepted.
        generated.addElement("matches", true)
        descriptor = generated
    }

    /**
     * The same entry backs deserialize and serialize, so all three paths use one list serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(TreeLeg.lazySerializers[0].value)

    override fun deserialize(decoder: Decoder): TreeLeg {
        val decoder = decoder.beginStructure(descriptor)
        val lazySerializers = TreeLeg.lazySerializers
        // Bit mask of the elements that were present in the input
        var seen = 0
        var matches: List<TreeMatch>? = null
        // Sequential decoding reads index 0 straight away and marks it seen.
        if (decoder.decodeSequentially()) {
            matches = decoder.decodeSerializableElement(
                descriptor = descriptor,
                index = 0,
                deserializer = lazySerializers[0].value,
                previousValue = matches,
            )
            seen = 1
        } else {
            var done = false
            while (!done) {
                // Index-driven decoding: 0 fills matches, DECODE_DONE ends the loop, anything else
                // throws UnknownFieldException.
                when (val index = decoder.decodeElementIndex(descriptor)) {
                    0 -> {
                        matches = decoder.decodeSerializableElement(
                            descriptor = descriptor,
                            index = 0,
                            deserializer = lazySerializers[0].value,
                            previousValue = matches,
                        )
                        seen = 1
                    }
                    CompositeDecoder.DECODE_DONE -> done = true
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // endStructure must follow the last element read, closing the composite begun above.
        decoder.endStructure(descriptor)
        return TreeLeg(seen, matches)
    }

    override fun serialize(encoder: Encoder, value: TreeLeg) {
        val output = encoder.beginStructure(descriptor)
        val lazySerializers = TreeLeg.lazySerializers
        // E.g. matches = [] and no default encoding: nothing is written for index 0; a non-empty
        // list is written either way.
        if ((output.shouldEncodeElementDefault(descriptor, 0)) || (value.matches != emptyList<TreeMatch>())) {
            output.encodeSerializableElement(
                descriptor = descriptor,
                index = 0,
                serializer = lazySerializers[0].value,
                value = value.matches,
            )
        }
        output.endStructure(descriptor)
    }
}
