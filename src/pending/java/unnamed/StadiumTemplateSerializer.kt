/*
 * Serializes StadiumTemplate as a structure with one optional string field, background_full_path.
 * Decoding and encoding share the same default path. A missing field decodes to that path. A value
 * equal to it is skipped on output unless the format encodes defaults, so a round trip keeps the
 * value either way.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object StadiumTemplateSerializer : GeneratedSerializer<StadiumTemplate> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.zenromex.client.UrlTemplates.Templates.Stadium", this, 1).apply {
            addElement("background_full_path", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    override fun deserialize(decoder: Decoder): StadiumTemplate {
        val dec = decoder.beginStructure(descriptor)
        var backgroundFullPath: String? = null
        // In sequential mode the single field is read directly at index 0. Otherwise the loop runs
        // until DECODE_DONE and fails on any unknown index.
        if (dec.decodeSequentially()) {
            backgroundFullPath = dec.decodeStringElement(descriptor, 0)
        } else {
            var more = true
            while (more) {
                when (val i = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> more = false
                    0 -> backgroundFullPath = dec.decodeStringElement(descriptor, 0)
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        dec.endStructure(descriptor)
        // For example, input with no background_full_path field yields the default path, with its
        // %{id} placeholder left as literal text.
        return StadiumTemplate(backgroundFullPath ?: "/backgrounds/stadium/full/%{id}.jpg")
    }

    override fun serialize(encoder: Encoder, value: StadiumTemplate) {
        val output = encoder.beginStructure(descriptor)
        if (output.shouldEncodeElementDefault(descriptor, 0) ||
            value.backgroundFullPath != "/backgrounds/stadium/full/%{id}.jpg"
        ) {
            output.encodeStringElement(descriptor, 0, value.backgroundFullPath)
        }
        output.endStructure(descriptor)
    }
}
