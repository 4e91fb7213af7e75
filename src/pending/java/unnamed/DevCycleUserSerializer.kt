/*
 * kotlinx.serialization serializer for DevCycleUser with nine elements: five required strings and
 * a Long, then the optional sdkType, sdkVersion and customData. Decoding fills local variables
 * plus a presence bitmask, either in fixed order or by looping over element indices, then passes
 * the mask and the values to a DevCycleUser constructor. Encoding always writes the six required
 * fields. The optional three are written only when they are not null or empty, unless the format
 * asks for defaults.
 */
@file:OptIn(InternalSerializationApi::class)

package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object DevCycleUserSerializer : GeneratedSerializer<DevCycleUser> {
    /**
     * Indices 0 to 8 must line up with childSerializers and with both branches of deserialize. The
     * true flag marks sdkType, sdkVersion and customData as optional, so input may omit them.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.zenromex.devcycle.DevCycleUser", this, 9).apply {
            addElement("user_id", false)
            addElement("appVersion", false)
            addElement("appBuild", false)
            addElement("createdDate", false)
            addElement("platform", false)
            addElement("platformVersion", false)
            addElement("sdkType", true)
            addElement("sdkVersion", true)
            addElement("customData", true)
        }

    /**
     * Order follows the descriptor indices; element 8 reuses the serializer DevCycleUser exposes
     * at childSerializers[8].
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(), String.serializer(), String.serializer(),
            Long.serializer(), String.serializer(), String.serializer(),
            String.serializer().nullable, String.serializer().nullable,
            DevCycleUser.childSerializers[8].value
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): DevCycleUser {
        val descriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)

        var bitMask: Int
        var __userId: String? = null
        var __appVersionName: String? = null
        var __appVersionCode: String? = null
        var __createdDate = 0L
        var __platform: String? = null
        var __platformVersion: String? = null
        var __sdkType: String? = null
        var __sdkVersion: String? = null
        var __customData: Map<String, Any>? = null

        val childSerializers = DevCycleUser.childSerializers

        // The sequential path reads every element in index order and sets all nine bits,
        // 0b111111111 = 511.
        if (composite.decodeSequentially()) {
            __userId = composite.decodeStringElement(descriptor, 0)
            __appVersionName = composite.decodeStringElement(descriptor, 1)
            __appVersionCode = composite.decodeStringElement(descriptor, 2)
            __createdDate = composite.decodeLongElement(descriptor, 3)
            __platform = composite.decodeStringElement(descriptor, 4)
            __platformVersion = composite.decodeStringElement(descriptor, 5)
            __sdkType = composite.decodeNullableSerializableElement(descriptor, 6, String.serializer(), __sdkType) as String?
            __sdkVersion = composite.decodeNullableSerializableElement(descriptor, 7, String.serializer(), __sdkVersion) as String?
            __customData = composite.decodeSerializableElement(descriptor, 8, childSerializers[8].value, __customData) as Map<String, Any>?
            bitMask = 0b111111111
        } else {
            var shouldContinue = true
            bitMask = 0

            // Elements may arrive in any order, and each index sets its own bit. For example,
            // input holding only user_id and createdDate yields mask 1 or 8 = 9, leaving the other
            // locals null. -1 ends the loop, and any index above 8 throws UnknownFieldException.
            loop@ while (shouldContinue) {
                when (val i = composite.decodeElementIndex(descriptor)) {
                    -1 -> shouldContinue = false
                    0 -> {
                        __userId = composite.decodeStringElement(descriptor, 0)
                        bitMask = bitMask or 1
                    }
                    1 -> {
                        __appVersionName = composite.decodeStringElement(descriptor, 1)
                        bitMask = bitMask or 2
                    }
                    2 -> {
                        __appVersionCode = composite.decodeStringElement(descriptor, 2)
                        bitMask = bitMask or 4
                    }
                    3 -> {
                        __createdDate = composite.decodeLongElement(descriptor, 3)
                        bitMask = bitMask or 8
                    }
                    4 -> {
                        __platform = composite.decodeStringElement(descriptor, 4)
                        bitMask = bitMask or 16
                    }
                    5 -> {
                        __platformVersion = composite.decodeStringElement(descriptor, 5)
                        bitMask = bitMask or 32
                    }
                    6 -> {
                        __sdkType = composite.decodeNullableSerializableElement(descriptor, 6, String.serializer(), __sdkType) as String?
                        bitMask = bitMask or 64
                    }
                    7 -> {
                        __sdkVersion = composite.decodeNullableSerializableElement(descriptor, 7, String.serializer(), __sdkVersion) as String?
                        bitMask = bitMask or 128
                    }
                    8 -> {
                        __customData = composite.decodeSerializableElement(descriptor, 8, childSerializers[8].value, __customData) as Map<String, Any>?
                        bitMask = bitMask or 256
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        // Closes the structure opened by beginStructure, once all elements have been read.
        composite.endStructure(descriptor)
        // The mask is passed first, so the constructor receives which of the nine fields were
        // present; absent ones arrive as null, or as 0L for createdDate.
        return DevCycleUser(
            bitMask,
            __userId,
            __appVersionName,
            __appVersionCode,
            __createdDate,
            __platform,
            __platformVersion,
            __sdkType,
            __sdkVersion,
            __customData
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: DevCycleUser) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)

        // Fields 0 to 5 are written unconditionally, in index order.
        composite.encodeStringElement(desc, 0, value.userId)
        composite.encodeStringElement(desc, 1, value.appVersionName)
        composite.encodeStringElement(desc, 2, value.appVersionCode)
        composite.encodeLongElement(desc, 3, value.createdDate)
        composite.encodeStringElement(desc, 4, value.platform)
        composite.encodeStringElement(desc, 5, value.platformVersion)
        // A null sdkType is skipped unless the format requests defaults, while any non-null value
        // is always written; sdkVersion below follows the same rule.
        if (composite.shouldEncodeElementDefault(desc, 6) ||
            value.sdkType != null
        ) {
            composite.encodeNullableSerializableElement(desc, 6, String.serializer(), value.sdkType)
        }
        if (composite.shouldEncodeElementDefault(desc, 7) ||
            value.sdkVersion != null
        ) {
            composite.encodeNullableSerializableElement(desc, 7, String.serializer(), value.sdkVersion)
        }
        // customData is written when defaults are requested or when it differs from an empty map,
        // so an empty map is omitted by default; both branches write the same way.
        if (composite.shouldEncodeElementDefault(desc, 8)) {
            composite.encodeSerializableElement(desc, 8, DevCycleUser.childSerializers[8].value as KSerializer<Map<String, Any>>, value.customData)
        } else if (value.customData != emptyMap<String, Any>()) {
            composite.encodeSerializableElement(desc, 8, DevCycleUser.childSerializers[8].value as KSerializer<Map<String, Any>>, value.customData)
        }
        composite.endStructure(desc)
    }
}
