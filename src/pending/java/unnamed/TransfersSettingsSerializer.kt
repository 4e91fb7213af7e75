/*
 * Serializer for Transfers with three optional elements: show_rumors, show_contract_extensions and
 * filters. Decoding reads them in fixed order, or in any order through element indices, and
 * records which were present in a bitmask that goes to the Transfers constructor. Unless the
 * format asks for defaults, encoding skips booleans that are true and filters equal to a fresh
 * TransfersFilters().
 */
@file:OptIn(InternalSerializationApi::class)

package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object TransfersSettingsSerializer : GeneratedSerializer<Transfers> {
    /**
     * Every element is flagged optional, so an empty object decodes with mask 0.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.zenromex.User.Settings.Transfers", this, 3).apply {
            addElement("show_rumors", true)
            addElement("show_contract_extensions", true)
            addElement("filters", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Order must match descriptor indices 0, 1 and 2.
        return arrayOf(Boolean.serializer(), Boolean.serializer(), TransfersFiltersSerializer)
    }

    override fun deserialize(decoder: Decoder): Transfers {
        val descriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        val bitMask: Int
        val __showRumors: Boolean
        val __showContractExtensions: Boolean
        var __filters: TransfersFilters? = null

        // The sequential path reads all three elements in order and marks them present with mask
        // 0b111 = 7.
        if (composite.decodeSequentially()) {
            __showRumors = composite.decodeBooleanElement(descriptor, 0)
            __showContractExtensions = composite.decodeBooleanElement(descriptor, 1)
            __filters = composite.decodeSerializableElement(descriptor, 2, TransfersFiltersSerializer, __filters) as TransfersFilters?
            bitMask = 0b111
        } else {
            var shouldContinue = true
            // Absent booleans stay false here, but their bits stay clear, so the constructor sees
            // them as missing. For example, input holding only filters gives mask 4.
            var showRumors = false
            var showContractExtensions = false
            var mask = 0

            loop@ while (shouldContinue) {
                when (val i = composite.decodeElementIndex(descriptor)) {
                    -1 -> shouldContinue = false
                    0 -> {
                        // A repeated index decodes again; the last value wins and the bit is
                        // simply set again.
                        showRumors = composite.decodeBooleanElement(descriptor, 0)
                        mask = mask or 1
                    }
                    1 -> {
                        showContractExtensions = composite.decodeBooleanElement(descriptor, 1)
                        mask = mask or 2
                    }
                    2 -> {
                        __filters = composite.decodeSerializableElement(descriptor, 2, TransfersFiltersSerializer, __filters) as TransfersFilters?
                        mask = mask or 4
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
            __showRumors = showRumors
            __showContractExtensions = showContractExtensions
            bitMask = mask
        }
        composite.endStructure(descriptor)
        return Transfers(
            bitMask,
            __showRumors,
            __showContractExtensions,
            __filters
        )
    }

    override fun serialize(encoder: Encoder, value: Transfers) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)

        val filters = value.filters
        val showContractExtensions = value.showContractExtensions
        val showRumors = value.showRumors

        // By default only a false showRumors is written, and true is omitted unless the format
        // requests defaults; showContractExtensions below follows the same rule.
        if (composite.shouldEncodeElementDefault(desc, 0) || !showRumors) {
            composite.encodeBooleanElement(desc, 0, showRumors)
        }
        if (composite.shouldEncodeElementDefault(desc, 1) || !showContractExtensions) {
            composite.encodeBooleanElement(desc, 1, showContractExtensions)
        }
        // filters is compared by equality with a newly built TransfersFilters() and omitted when
        // equal to it.
        if (composite.shouldEncodeElementDefault(desc, 2) || filters != TransfersFilters()) {
            composite.encodeSerializableElement(desc, 2, TransfersFiltersSerializer, filters)
        }
        composite.endStructure(desc)
    }
}
