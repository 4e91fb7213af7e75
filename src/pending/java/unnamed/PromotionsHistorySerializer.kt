/*
 * kotlinx.serialization serializer for PromotionsHistory with three optional fields: read and
 * opened offer id sets and an unread-badge flag. Decoding records in a bit mask which fields
 * arrived and passes it to the PromotionsHistory constructor. Encoding skips fields still at their
 * defaults unless the format asks for defaults. The set serializers come lazily from
 * PromotionsHistory.lazySerializers.
 */
package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
public object PromotionsHistorySerializer : GeneratedSerializer<PromotionsHistory> {
    /**
     * Element indexes 0, 1 and 2 here must match the indexes used in childSerializers, deserialize
     * and serialize.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.zenromex.User.PromotionsHistory", this, 3
        ).apply {
            addElement("read_offer_ids", isOptional = true)
            addElement("show_unread_badge", isOptional = true)
            addElement("opened_offer_ids", isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Slots 0 and 2 must be non-null; the !! throws if either slot is null.
        val serializers = PromotionsHistory.lazySerializers
        return arrayOf(
            serializers[0]!!.value,
            Boolean.serializer(),
            serializers[2]!!.value,
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): PromotionsHistory {
        val composite = decoder.beginStructure(descriptor)
        val serializers = PromotionsHistory.lazySerializers
        var readOfferIds: Set<String>?
        var showUnreadBadge: Boolean
        var openedOfferIds: Set<String>?
        var seen: Int
        // Formats that decode sequentially deliver all three elements in order, so each field is
        // read once and every bit counts as set.
        if (composite.decodeSequentially()) {
            readOfferIds = composite.decodeSerializableElement(
                descriptor,
                0,
                serializers[0]!!.value as KSerializer<Set<String>>,
                null
            )
            showUnreadBadge = composite.decodeBooleanElement(descriptor, 1)
            openedOfferIds = composite.decodeSerializableElement(
                descriptor,
                2,
                serializers[2]!!.value as KSerializer<Set<String>>,
                null
            )
            // 7 is 1 or 2 or 4, marking all three fields present.
            seen = 7
        } else {
            // These are placeholders for fields that may never arrive; the seen mask, not these
            // values, tells which fields were decoded.
            var reading = true
            seen = 0
            showUnreadBadge = false
            openedOfferIds = null
            readOfferIds = null
            while (reading) {
                // Keys may come in any order; an unknown index throws UnknownFieldException and
                // ends decoding.
                when (val index = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> reading = false
                    0 -> {
                        // The earlier value goes in as previousValue, so a repeated key hands its
                        // first result to the set serializer.
                        readOfferIds = composite.decodeSerializableElement(
                            descriptor,
                            0,
                            serializers[0]!!.value as KSerializer<Set<String>>,
                            readOfferIds
                        )
                        // Bit 1 is read_offer_ids, bit 2 is show_unread_badge and bit 4 is
                        // opened_offer_ids; for example, the badge plus opened ids gives 6.
                        seen = seen or 1
                    }

                    1 -> {
                        showUnreadBadge = composite.decodeBooleanElement(descriptor, 1)
                        seen = seen or 2
                    }

                    2 -> {
                        openedOfferIds = composite.decodeSerializableElement(
                            descriptor,
                            2,
                            serializers[2]!!.value as KSerializer<Set<String>>,
                            openedOfferIds
                        )
                        seen = seen or 4
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }

        composite.endStructure(descriptor)
        return PromotionsHistory(seen, readOfferIds, showUnreadBadge, openedOfferIds)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: PromotionsHistory) {
        val openedOfferIds = value.openedOfferIds
        val showUnreadBadge = value.showUnreadBadge
        val readOfferIds = value.readOfferIds
        val composite = encoder.beginStructure(descriptor)
        val serializers = PromotionsHistory.lazySerializers
        // read_offer_ids is written when the format wants defaults or the set is non-empty;
        // otherwise an empty set is omitted.
        if (composite.shouldEncodeElementDefault(descriptor, 0)
            || readOfferIds != emptySet<String>()
        ) {
            composite.encodeSerializableElement(
                descriptor,
                0,
                serializers[0]!!.value as KSerializer<Set<String>>,
                readOfferIds
            )
        }

        // Unless defaults are requested, the flag is written only when false, so true acts as its
        // default: true with defaults off produces no key.
        if (composite.shouldEncodeElementDefault(descriptor, 1)
            || !showUnreadBadge
        ) {
            composite.encodeBooleanElement(descriptor, 1, showUnreadBadge)
        }

        // Same rule as read_offer_ids: the set is written only when non-empty or when the format
        // encodes defaults.
        if (composite.shouldEncodeElementDefault(descriptor, 2)
            || openedOfferIds != emptySet<String>()
        ) {
            composite.encodeSerializableElement(
                descriptor,
                2,
                serializers[2]!!.value as KSerializer<Set<String>>,
                openedOfferIds
            )
        }
        composite.endStructure(descriptor)
    }
}
