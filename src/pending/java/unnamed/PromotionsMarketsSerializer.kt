/*
 * Converts PromotionsMarkets to and from its serialized form with kotlinx.serialization, as a
 * structure with one optional field named markets. Both directions take the map serializer lazily
 * from PromotionsMarkets.childSerializers. A missing field decodes to an empty map. An empty map
 * is left out on encoding unless the format asks for defaults.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object PromotionsMarketsSerializer : GeneratedSerializer<PromotionsMarkets> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.zenromex.devcycle.PromotionsMarkets", this, 1).apply {
            addElement("markets", true)
        }

    override fun childSerializers() = arrayOf(PromotionsMarkets.childSerializers[0].value as KSerializer<*>)

    override fun deserialize(decoder: Decoder): PromotionsMarkets {
        val dec = decoder.beginStructure(descriptor)
        val marketsSerializer = PromotionsMarkets.childSerializers[0].value as KSerializer<Map<*, *>>
        var markets: Map<*, *>? = null

        // Sequential formats give the single element in order with no index lookup. Otherwise
        // indices are read until DECODE_DONE (-1), and any other index fails.
        if (dec.decodeSequentially()) {
            markets = dec.decodeSerializableElement(descriptor, 0, marketsSerializer, null)
        } else {
            var more = true
            while (more) {
                when (val i = dec.decodeElementIndex(descriptor)) {
                    -1 -> more = false
                    // A repeated markets key passes the earlier map as the old value, so the
                    // serializer may merge with it or replace it.
                    0 -> markets = dec.decodeSerializableElement(descriptor, 0, marketsSerializer, markets)
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        dec.endStructure(descriptor)
        return PromotionsMarkets(markets ?: emptyMap<Any?, Any?>())
    }

    override fun serialize(encoder: Encoder, value: PromotionsMarkets) {
        val markets: Map<*, *> = value.markets
        val marketsSerializer = PromotionsMarkets.childSerializers[0].value as KSerializer<Map<*, *>>
        val output = encoder.beginStructure(descriptor)
        // shouldEncodeElementDefault comes first, so a format set to encode defaults still writes
        // an empty map.
        if (output.shouldEncodeElementDefault(descriptor, 0) ||
            markets != emptyMap<Any?, Any?>()
        ) {
            output.encodeSerializableElement(descriptor, 0, marketsSerializer, markets)
        }
        output.endStructure(descriptor)
    }
}
