/*
 * Converts AdsSettings to and from any kotlinx.serialization format by walking a fixed list of 23
 * elements. Each element's position is its index in the descriptor, in childSerializers and in
 * every encode and decode call. Decoding collects values into locals, records which indices were
 * read in a bitmask, and hands the mask with the values to the AdsSettings constructor. Encoding
 * writes elements 0 and 1 unconditionally. It writes each later element only when the format asks
 * for defaults or the value differs from its default. Changing a field means keeping the
 * descriptor, childSerializers, both decode branches, the constructor call and serialize in step.
 */
package unnamed

import kotlin.time.Duration
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.DurationSerializer
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Singleton serializer that holds no per-call state, so every local in deserialize is fresh on
 * each call.
 */
object AdsSettingsSerializer : GeneratedSerializer<AdsSettings> {
    /**
     * Element i of this descriptor is element i everywhere else in this object; the first
     * addElement argument is the serial name used as the key, and the second marks whether the
     * element may be absent from the input.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.zenromex.ads.AdsSettings", this, 23).apply {
        // app_version_name and debug are marked not optional, and serialize writes them with no
        // default check.
        addElement("app_version_name", false)
        addElement("debug", false)
        // Elements 2 through 22 are optional; serialize may leave each one out when it equals its
        // default.
        addElement("logs_enabled", true)
        addElement("user_id", true)
        addElement("platform", true)
        addElement("language", true)
        addElement("country", true)
        addElement("prebid_enabled", true)
        addElement("consent_ads_allowed", true)
        addElement("subscription_active", true)
        addElement("betting_settings", true)
        addElement("ab_tests", true)
        addElement("targeting", true)
        addElement("ad_request_timeout", true)
        addElement("prebid_request_timeout", true)
        addElement("ad_refresh_interval", true)
        addElement("prefetch_interval", true)
        addElement("ad_opportunity_error_retry_interval", true)
        addElement("load_web_ad_timeout", true)
        addElement("min_visible_fraction", true)
        addElement("banner_enabled", true)
        addElement("native_enabled", true)
        addElement("custom_enabled", true)
    }

    /**
     * Returns the element serializers in descriptor order, so entry i must handle the type of
     * element i; entries 11 and 12 come from the lazily built array on AdsSettings and are
     * resolved here with value, while the rest are fixed library serializers or BettingSerializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            StringSerializer,
            BooleanSerializer,
            BooleanSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            BooleanSerializer,
            BooleanSerializer,
            BooleanSerializer,
            BettingSerializer,
            AdsSettings.lazyChildSerializers[11].value,
            AdsSettings.lazyChildSerializers[12].value,
            DurationSerializer,
            DurationSerializer,
            DurationSerializer,
            DurationSerializer,
            DurationSerializer,
            DurationSerializer,
            FloatSerializer,
            BooleanSerializer,
            BooleanSerializer,
            BooleanSerializer,
        )

    /**
     * Reads one AdsSettings structure, either all 23 elements in fixed order when the decoder
     * allows that, or elements in whatever order the input lists them until the decoder reports
     * the end; in both cases endStructure runs before the object is built.
     */
    override fun deserialize(decoder: Decoder): AdsSettings = decoder.beginStructure(descriptor).run {
        // Same lazy array that childSerializers reads; only entries 11 and 12 are used here.
        val childSerializers = AdsSettings.lazyChildSerializers
        // Bit n is set once element n has been read
        var seen = 0
        // Placeholder values: for an element that is never read, this is what the constructor
        // receives, alongside a mask whose bit for that element is clear.
        var appVersionName: String = ""
        var debug: Boolean = false
        var logsEnabled: Boolean = false
        var user: String = ""
        var platform: String = ""
        var language: String = ""
        var country: String = ""
        var prebidEnabled = false
        var hasUserConsent: Boolean = false
        var subscriptionActive: Boolean = false
        // Object-valued elements start as null and stay null if absent.
        var betting: Betting? = null
        var map: Map<String, Any?>? = null
        var map2: Map<String, Any?>? = null
        var adRequestTimeout: Duration? = null
        var prebidRequestTimeout: Duration? = null
        var adRefreshInterval: Duration? = null
        var prefetchInterval: Duration? = null
        var adOpportunityErrorRetryInterval: Duration? = null
        var loadWebAdTimeout: Duration? = null
        var minVisibleFraction = 0f
        var bannerEnabled = false
        var nativeEnabled = false
        var customEnabled = false
        // Sequential mode is for decoders that promise every element in descriptor order with none
        // missing, so no element index is requested and nothing is skipped.
        if (decodeSequentially()) {
            appVersionName = decodeStringElement(descriptor, 0)
            debug = decodeBooleanElement(descriptor, 1)
            logsEnabled = decodeBooleanElement(descriptor, 2)
            user = decodeStringElement(descriptor, 3)
            platform = decodeStringElement(descriptor, 4)
            language = decodeStringElement(descriptor, 5)
            country = decodeStringElement(descriptor, 6)
            prebidEnabled = decodeBooleanElement(descriptor, 7)
            hasUserConsent = decodeBooleanElement(descriptor, 8)
            subscriptionActive = decodeBooleanElement(descriptor, 9)
            // In sequential mode no earlier value can exist, so null is passed as the previous
            // value.
            betting = decodeSerializableElement(descriptor, 10, BettingSerializer, null) as Betting?
            map = decodeSerializableElement(descriptor, 11, childSerializers[11].value, null) as Map<String, Any?>?
            map2 = decodeSerializableElement(descriptor, 12, childSerializers[12].value, null) as Map<String, Any?>?
            adRequestTimeout =
                decodeSerializableElement(descriptor, 13, DurationSerializer, null) as Duration?
            prebidRequestTimeout =
                decodeSerializableElement(descriptor, 14, DurationSerializer, null) as Duration?
            adRefreshInterval =
                decodeSerializableElement(descriptor, 15, DurationSerializer, null) as Duration?
            prefetchInterval =
                decodeSerializableElement(descriptor, 16, DurationSerializer, null) as Duration?
            adOpportunityErrorRetryInterval =
                decodeSerializableElement(descriptor, 17, DurationSerializer, null) as Duration?
            loadWebAdTimeout =
                decodeSerializableElement(descriptor, 18, DurationSerializer, null) as Duration?
            minVisibleFraction = decodeFloatElement(descriptor, 19)
            bannerEnabled = decodeBooleanElement(descriptor, 20)
            nativeEnabled = decodeBooleanElement(descriptor, 21)
            customEnabled = decodeBooleanElement(descriptor, 22)
            // All 23 bits set: 0x7FFFFF is 2^23 - 1, marking every element as read.
            seen = 0x7FFFFF
        } else {

            // Asks the decoder for the next element index and decodes that element, so input can
            // list elements in any order and omit optional ones.
            while (true) {
                val localDecodeElementIndexResult = decodeElementIndex(descriptor)
                // -1 is the end-of-structure marker that exits the loop; 0 through 22 decode the
                // matching element, and any other index throws UnknownFieldException.
                when (localDecodeElementIndexResult) {

                    -1 -> break
                    0 -> {
                        appVersionName = decodeStringElement(descriptor, 0)
                        // Each case ORs in 1 shl index: element 0 gives 0x1, element 13 gives
                        // 0x2000, element 22 gives 0x400000; a repeated element overwrites the
                        // earlier value and leaves the mask unchanged.
                        seen = seen or 0x1
                    }
                    1 -> {
                        debug = decodeBooleanElement(descriptor, 1)
                        seen = seen or 0x2
                    }
                    2 -> {
                        logsEnabled = decodeBooleanElement(descriptor, 2)
                        seen = seen or 0x4
                    }
                    3 -> {
                        user = decodeStringElement(descriptor, 3)
                        seen = seen or 0x8
                    }
                    4 -> {
                        platform = decodeStringElement(descriptor, 4)
                        seen = seen or 0x10
                    }
                    5 -> {
                        language = decodeStringElement(descriptor, 5)
                        seen = seen or 0x20
                    }
                    6 -> {
                        country = decodeStringElement(descriptor, 6)
                        seen = seen or 0x40
                    }
                    7 -> {
                        prebidEnabled = decodeBooleanElement(descriptor, 7)
                        seen = seen or 0x80
                    }
                    8 -> {
                        hasUserConsent = decodeBooleanElement(descriptor, 8)
                        seen = seen or 0x100
                    }
                    9 -> {
                        subscriptionActive = decodeBooleanElement(descriptor, 9)
                        seen = seen or 0x200
                    }
                    10 -> {
                        // Object-valued elements pass the value already read, or null, as
                        // previousValue, so a repeated key hands its earlier result to the
                        // decoder.
                        betting =
                            decodeSerializableElement(
                                descriptor,
                                10,
                                BettingSerializer,
                                betting,
                            ) as Betting?
                        seen = seen or 0x400
                    }

                    // The abTests and targeting maps use serializers taken from the lazy array,
                    // and the result is cast to a map with nullable values.
                    11 -> {
                        map =
                            decodeSerializableElement(
                                descriptor,
                                11,
                                childSerializers[11].value,
                                map,
                            ) as Map<String, Any?>?
                        seen = seen or 0x800
                    }

                    12 -> {
                        map2 =
                            decodeSerializableElement(
                                descriptor,
                                12,
                                childSerializers[12].value,
                                map2,
                            ) as Map<String, Any?>?
                        seen = seen or 0x1000
                    }

                    // Elements 13 to 18 all decode a Duration through DurationSerializer; each
                    // stays null when absent.
                    13 -> {
                        adRequestTimeout =
                            decodeSerializableElement(
                                descriptor,
                                13,
                                DurationSerializer,
                                adRequestTimeout,
                            ) as Duration?
                        seen = seen or 0x2000
                    }

                    14 -> {
                        prebidRequestTimeout =
                            decodeSerializableElement(
                                descriptor,
                                14,
                                DurationSerializer,
                                prebidRequestTimeout,
                            ) as Duration?
                        seen = seen or 0x4000
                    }

                    15 -> {
                        adRefreshInterval =
                            decodeSerializableElement(
                                descriptor,
                                15,
                                DurationSerializer,
                                adRefreshInterval,
                            ) as Duration?
                        seen = seen or 0x8000
                    }

                    16 -> {
                        prefetchInterval =
                            decodeSerializableElement(
                                descriptor,
                                16,
                                DurationSerializer,
                                prefetchInterval,
                            ) as Duration?
                        seen = seen or 0x10000
                    }

                    17 -> {
                        adOpportunityErrorRetryInterval =
                            decodeSerializableElement(
                                descriptor,
                                17,
                                DurationSerializer,
                                adOpportunityErrorRetryInterval,
                            ) as Duration?
                        seen = seen or 0x20000
                    }

                    18 -> {
                        loadWebAdTimeout =
                            decodeSerializableElement(
                                descriptor,
                                18,
                                DurationSerializer,
                                loadWebAdTimeout,
                            ) as Duration?
                        seen = seen or 0x40000
                    }

                    19 -> {
                        // Float for min_visible_fraction; the placeholder 0f stays when absent.
                        minVisibleFraction = decodeFloatElement(descriptor, 19)
                        seen = seen or 0x80000
                    }
                    20 -> {
                        bannerEnabled = decodeBooleanElement(descriptor, 20)
                        seen = seen or 0x100000
                    }
                    21 -> {
                        nativeEnabled = decodeBooleanElement(descriptor, 21)
                        seen = seen or 0x200000
                    }
                    22 -> {
                        customEnabled = decodeBooleanElement(descriptor, 22)
                        seen = seen or 0x400000
                    }
                    else -> throw UnknownFieldException(localDecodeElementIndexResult)
                }
            }
        }
        // Closes the structure opened by beginStructure before the object is built.
        endStructure(descriptor)
        // Passes the read mask first, followed by the 23 values in descriptor order.
        AdsSettings(
            seen,
            appVersionName,
            debug,
            logsEnabled,
            user,
            platform,
            language,
            country,
            prebidEnabled,
            hasUserConsent,
            subscriptionActive,
            betting,
            map,
            map2,
            adRequestTimeout,
            prebidRequestTimeout,
            adRefreshInterval,
            prefetchInterval,
            adOpportunityErrorRetryInterval,
            loadWebAdTimeout,
            minVisibleFraction,
            bannerEnabled,
            nativeEnabled,
            customEnabled,
        )
    }

    /**
     * Writes value as one structure, element by element in descriptor order. For optional
     * elements, shouldEncodeElementDefault reports whether the format wants defaults written. When
     * it does not, an element is written only if it differs from its default, so the output omits
     * elements still at their default.
     */
    override fun serialize(encoder: Encoder, value: AdsSettings) = encoder.beginStructure(descriptor).run {
        // Same lazy serializer array as in deserialize; entries 11 and 12 are cast to
        // KSerializer<Any?> so they accept the map values.
        val typeArgSerializers = AdsSettings.lazyChildSerializers

        encodeStringElement(descriptor, 0, value.appVersionName)
        encodeBooleanElement(descriptor, 1, value.debug)
        // logsEnabled is compared with debug rather than a constant: with debug true and
        // logsEnabled true the element is left out, while debug true and logsEnabled false writes
        // it.
        if (shouldEncodeElementDefault(descriptor, 2) || value.logsEnabled != value.debug) {
            encodeBooleanElement(descriptor, 2, value.logsEnabled)
        }
        // String defaults checked here are an empty userId, platform "android_phone", language
        // "en" and country "SE"; a matching value is written only when the format encodes
        // defaults.
        if (shouldEncodeElementDefault(descriptor, 3) || value.userId != "") {
            encodeStringElement(descriptor, 3, value.userId)
        }
        if (shouldEncodeElementDefault(descriptor, 4) || value.platform != "android_phone") {
            encodeStringElement(descriptor, 4, value.platform)
        }
        if (shouldEncodeElementDefault(descriptor, 5) || value.language != "en") {
            encodeStringElement(descriptor, 5, value.language)
        }
        if (shouldEncodeElementDefault(descriptor, 6) || value.country != "SE") {
            encodeStringElement(descriptor, 6, value.country)
        }
        // prebidEnabled, hasUserConsent and subscriptionActive count as default when false, so
        // each is written when true.
        if (shouldEncodeElementDefault(descriptor, 7) || value.prebidEnabled) {
            encodeBooleanElement(descriptor, 7, value.prebidEnabled)
        }
        if (shouldEncodeElementDefault(descriptor, 8) || value.hasUserConsent) {
            encodeBooleanElement(descriptor, 8, value.hasUserConsent)
        }
        if (shouldEncodeElementDefault(descriptor, 9) || value.subscriptionActive) {
            encodeBooleanElement(descriptor, 9, value.subscriptionActive)
        }
        // Compares against a freshly built Betting() with !=, so this relies on Betting's equals;
        // a betting value equal to Betting() is omitted.
        if (shouldEncodeElementDefault(descriptor, 10) || value.betting != Betting()) {
            encodeSerializableElement(descriptor, 10, BettingSerializer, value.betting)
        }
        // Both maps are omitted when empty, by comparing with an empty map.
        if (shouldEncodeElementDefault(descriptor, 11) || value.abTests != emptyMap<String, Any?>()) {
            encodeSerializableElement(descriptor, 11, typeArgSerializers[11].value as KSerializer<Any?>, value.abTests)
        }
        if (shouldEncodeElementDefault(descriptor, 12) || value.targeting != emptyMap<String, Any?>()) {
            encodeSerializableElement(
                descriptor,
                12,
                typeArgSerializers[12].value as KSerializer<Any?>,
                value.targeting,
            )
        }
        // Durations 13 to 18 are compared with the DEFAULT_ constants on AdsSettings; element 17,
        // ad_opportunity_error_retry_interval, is written from adOpportunityRetryInterval.
        if (shouldEncodeElementDefault(descriptor, 13) || value.adRequestTimeout != AdsSettings.DEFAULT_AD_REQUEST_TIMEOUT) {
            encodeSerializableElement(
                descriptor,
                13,
                DurationSerializer,
                value.adRequestTimeout,
            )
        }
        if (shouldEncodeElementDefault(descriptor, 14) || value.prebidRequestTimeout != AdsSettings.DEFAULT_PREBID_REQUEST_TIMEOUT) {
            encodeSerializableElement(
                descriptor,
                14,
                DurationSerializer,
                value.prebidRequestTimeout,
            )
        }
        if (shouldEncodeElementDefault(descriptor, 15) || value.adRefreshInterval != AdsSettings.DEFAULT_AD_REFRESH_INTERVAL) {
            encodeSerializableElement(
                descriptor,
                15,
                DurationSerializer,
                value.adRefreshInterval,
            )
        }
        if (shouldEncodeElementDefault(descriptor, 16) || value.prefetchInterval != AdsSettings.DEFAULT_PREFETCH_INTERVAL) {
            encodeSerializableElement(
                descriptor,
                16,
                DurationSerializer,
                value.prefetchInterval,
            )
        }
        if (shouldEncodeElementDefault(descriptor, 17) || value.adOpportunityRetryInterval != AdsSettings.DEFAULT_AD_OPPORTUNITY_RETRY_INTERVAL) {
            encodeSerializableElement(
                descriptor,
                17,
                DurationSerializer,
                value.adOpportunityRetryInterval,
            )
        }
        if (shouldEncodeElementDefault(descriptor, 18) || value.loadWebAdTimeout != AdsSettings.DEFAULT_LOAD_WEB_AD_TIMEOUT) {
            encodeSerializableElement(
                descriptor,
                18,
                DurationSerializer,
                value.loadWebAdTimeout,
            )
        }
        // Float.compareTo gives exact equality: 0.01f is left out, while 0.05f compares nonzero
        // and is written.
        if (shouldEncodeElementDefault(descriptor, 19) || value.adMinVisibleFraction.compareTo(0.01f) != 0) {
            encodeFloatElement(descriptor, 19, value.adMinVisibleFraction)
        }
        // The banner, native and custom flags default to true, so each is written only when false
        // or when defaults are encoded.
        if (shouldEncodeElementDefault(descriptor, 20) || !value.bannerEnabled) {
            encodeBooleanElement(descriptor, 20, value.bannerEnabled)
        }
        if (shouldEncodeElementDefault(descriptor, 21) || !value.nativeEnabled) {
            encodeBooleanElement(descriptor, 21, value.nativeEnabled)
        }
        if (shouldEncodeElementDefault(descriptor, 22) || !value.customEnabled) {
            encodeBooleanElement(descriptor, 22, value.customEnabled)
        }
        // Closes the structure opened at the start of serialize.
        endStructure(descriptor)
    }
}
