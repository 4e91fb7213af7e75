/*
 * Serializes NewsSettings as a three-element structure holding two booleans and a ClubInfo,
 * through a hand-built descriptor and child serializer list. Decoding uses a fixed-order pass when
 * the format allows it and otherwise an index loop, and passes the constructor a bit mask of which
 * elements arrived. Encoding skips any element equal to its default unless the format asks for
 * defaults.
 */
package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object NewsSettingsSerializer : GeneratedSerializer<NewsSettings> {
    /**
     * The element order 0, 1, 2 here must match the indices used in deserialize, serialize and
     * childSerializers; true marks each element optional.
     */
    override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.zenromex.User.Settings.News", this, 3).apply {
                addElement("news_notification_onboarding_shown", true)
                addElement("tab_seen", true)
                addElement("filters", true)
            }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Boolean.serializer(), Boolean.serializer(), ClubInfoSerializer)

    override fun deserialize(decoder: Decoder): NewsSettings {
        val descriptor = this.descriptor
        var onboardingShown: Boolean
        var tabSeen: Boolean
        var filters: ClubInfo?
        var mask: Int
        val input = decoder.beginStructure(descriptor)
        // Sequential formats supply every element in order, so all three bits are set and the mask
        // is 7.
        if (input.decodeSequentially()) {
            onboardingShown = input.decodeBooleanElement(descriptor, 0)
            tabSeen = input.decodeBooleanElement(descriptor, 1)
            filters = input.decodeSerializableElement(descriptor, 2, ClubInfoSerializer, null) as ClubInfo?
            mask = 7
        } else {
            // Defaults used when an element never appears in the input; its bit then stays clear
            // in the mask.
            var continueReading = true
            onboardingShown = false
            tabSeen = false
            filters = null
            var readMask = 0
            while (continueReading) {
                val index = input.decodeElementIndex(descriptor)
                // -1 is the decoder's end-of-structure signal.
                if (index == -1) {
                    continueReading = false
                } else if (index == 0) {
                    onboardingShown = input.decodeBooleanElement(descriptor, 0)
                    readMask = readMask or 1
                } else if (index == 1) {
                    tabSeen = input.decodeBooleanElement(descriptor, 1)
                    readMask = readMask or 2
                } else if (index == 2) {
                    // The value decoded so far is passed as the previous one, so a repeated key is
                    // decoded against it.
                    filters = input.decodeSerializableElement(descriptor, 2, ClubInfoSerializer, filters) as ClubInfo?
                    readMask = readMask or 4
                } else {
                    throwUnknownIndex(index)
                }
            }
            // For example, input containing only tab_seen leaves readMask at 2, and the other
            // fields keep their defaults.
            mask = readMask
        }
        input.endStructure(descriptor)
        return NewsSettings(mask, onboardingShown, tabSeen, filters)
    }

    override fun serialize(encoder: Encoder, value: NewsSettings) {
        val filters = value.filters
        val tabSeen = value.tabSeen
        val onboardingShown = value.newsNotificationOnboardingShown
        val descriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)
        // A false boolean equals the default and is left out unless the format requests defaults.
        if (output.shouldEncodeElementDefault(descriptor, 0) || onboardingShown) {
            output.encodeBooleanElement(descriptor, 0, onboardingShown)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || tabSeen) {
            output.encodeBooleanElement(descriptor, 1, tabSeen)
        }
        // An all-false ClubInfo is treated as the filters default and omitted the same way.
        if (output.shouldEncodeElementDefault(descriptor, 2) || filters != ClubInfo(false, false, false)) {
            output.encodeSerializableElement(descriptor, 2, ClubInfoSerializer, filters)
        }
        output.endStructure(descriptor)
    }
}
