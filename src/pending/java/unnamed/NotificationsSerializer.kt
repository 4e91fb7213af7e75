/*
 * Converts notification settings to and from kotlinx.serialization formats under a fixed serial
 * name with seven optional elements. Decoding reads the elements in one sequential pass or by
 * index in any order, records which were present in a bit mask, and passes that mask with the
 * values to the settings constructor. Encoding skips each element that still holds its default
 * unless the format asks for defaults. Element 3 travels as a wrapped token through its own
 * serializer, and elements 4 to 6 reuse the set serializers held on the settings type.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object NotificationsSerializer : GeneratedSerializer<NotificationsConfig> {
	/**
	 * Element order fixes the index used by every method below and the bit of the presence mask.
	 * Each element is marked optional, so a missing one is legal.
	 */
	override val descriptor: SerialDescriptor =
		PluginGeneratedSerialDescriptor("com.zenromex.User.Notifications", this, 7).apply {
			addElement("version", true)
			addElement("available", true)
			addElement("enabled", true)
			addElement("token", true)
			addElement("subscriptions", true)
			addElement("syncedSubscriptions", true)
			addElement("mutedSubscriptions", true)
		}

	/**
	 * Serializers must stay in descriptor order; slots 4 to 6 come from the shared array on the
	 * settings type.
	 */
	override fun childSerializers(): Array<KSerializer<*>> {
		val s = NotificationsConfig.`$childSerializers`
		return arrayOf(
			Int.serializer(),
			Boolean.serializer(),
			Boolean.serializer(),
			FcmTokenSerializer,
			s[4].value as KSerializer<*>,
			s[5].value as KSerializer<*>,
			s[6].value as KSerializer<*>
		)
	}

	override fun deserialize(decoder: Decoder): NotificationsConfig {
		val descriptor = descriptor
		val composite = decoder.beginStructure(descriptor)
		val s = NotificationsConfig.`$childSerializers`
		// Bit mask of the elements that were read; the constructor fills in defaults for the rest.
		var seen = 0
		var version = 0
		var available = false
		var enabled = false
		var token: String? = null
		var subscriptions: Set<String>? = null
		var syncedSubscriptions: Set<String>? = null
		var mutedSubscriptions: Set<String>? = null

		// Sequential decoding is offered only by formats that supply every element in order, so
		// each element is read once and all seven bits are set.
		if (composite.decodeSequentially()) {
			version = composite.decodeIntElement(descriptor, 0)
			available = composite.decodeBooleanElement(descriptor, 1)
			enabled = composite.decodeBooleanElement(descriptor, 2)
			token = (composite.decodeSerializableElement(descriptor, 3, FcmTokenSerializer, null) as FcmToken?)?.value
			subscriptions = composite.decodeSerializableElement(descriptor, 4, s[4].value as KSerializer<Set<String>>, null)
			syncedSubscriptions = composite.decodeSerializableElement(descriptor, 5, s[5].value as KSerializer<Set<String>>, null)
			mutedSubscriptions = composite.decodeSerializableElement(descriptor, 6, s[6].value as KSerializer<Set<String>>, null)
			// 127 is 0b1111111, one bit for each of the seven elements.
			seen = 127
		} else {
			// The starting value 7 only lets the loop begin. The decoder then returns each present
			// index, and -1 ends the loop.
			var i = 7
			while (i != -1) {
				i = composite.decodeElementIndex(descriptor)
				when (i) {
					-1 -> {}
					0 -> {
						version = composite.decodeIntElement(descriptor, 0)
						seen = seen or 1
					}
					1 -> {
						available = composite.decodeBooleanElement(descriptor, 1)
						seen = seen or 2
					}
					2 -> {
						enabled = composite.decodeBooleanElement(descriptor, 2)
						seen = seen or 4
					}
					3 -> {
						// Any earlier token is rewrapped as the previous value, so a repeated
						// element decodes against it. Only the unwrapped string is kept.
						token = (composite.decodeSerializableElement(descriptor, 3, FcmTokenSerializer, token?.let { FcmToken(it) }) as FcmToken?)?.value
						seen = seen or 8
					}
					4 -> {
						subscriptions = composite.decodeSerializableElement(descriptor, 4, s[4].value as KSerializer<Set<String>>, subscriptions)
						seen = seen or 0x10
					}
					5 -> {
						syncedSubscriptions = composite.decodeSerializableElement(descriptor, 5, s[5].value as KSerializer<Set<String>>, syncedSubscriptions)
						seen = seen or 0x20
					}
					6 -> {
						mutedSubscriptions = composite.decodeSerializableElement(descriptor, 6, s[6].value as KSerializer<Set<String>>, mutedSubscriptions)
						seen = seen or 0x40
					}
					else -> throw UnknownFieldException(i)
				}
			}
		}

		composite.endStructure(descriptor)
		// For example, input with only version and enabled gives seen = 1 or 4 = 5, which leaves
		// the other five elements unset.
		return NotificationsConfig(seen, version, available, enabled, token, subscriptions, syncedSubscriptions, mutedSubscriptions)
	}

	override fun serialize(encoder: Encoder, value: NotificationsConfig) {
		val obj = value
		val descriptor = descriptor
		val composite: CompositeEncoder = encoder.beginStructure(descriptor)
		val s = NotificationsConfig.`$childSerializers`

		// An element is written when the format encodes defaults or the value differs from its
		// default: 0, false, false, "-" and empty sets.
		if (composite.shouldEncodeElementDefault(descriptor, 0) || obj.version != 0) composite.encodeIntElement(descriptor, 0, obj.version)
		if (composite.shouldEncodeElementDefault(descriptor, 1) || obj.available) composite.encodeBooleanElement(descriptor, 1, obj.available)
		if (composite.shouldEncodeElementDefault(descriptor, 2) || obj.enabled) composite.encodeBooleanElement(descriptor, 2, obj.enabled)
		// "-" is the default token and is left out unless defaults are encoded.
		if (composite.shouldEncodeElementDefault(descriptor, 3) || obj.token != "-") composite.encodeSerializableElement(descriptor, 3, FcmTokenSerializer, FcmToken(obj.token))
		// Sets compare by content, so any empty set counts as the default.
		if (composite.shouldEncodeElementDefault(descriptor, 4) || obj.subscriptions != emptySet<String>()) composite.encodeSerializableElement(descriptor, 4, s[4].value as KSerializer<Set<String>>, obj.subscriptions)
		if (composite.shouldEncodeElementDefault(descriptor, 5) || obj.syncedSubscriptions != emptySet<String>()) composite.encodeSerializableElement(descriptor, 5, s[5].value as KSerializer<Set<String>>, obj.syncedSubscriptions)
		if (composite.shouldEncodeElementDefault(descriptor, 6) || obj.mutedSubscriptions != emptySet<String>()) composite.encodeSerializableElement(descriptor, 6, s[6].value as KSerializer<Set<String>>, obj.mutedSubscriptions)

		composite.endStructure(descriptor)
	}
}
