/*
 * Carries the ad configuration as one serializable value. Every field except appVersionName and
 * debug has a default, so a decoder can fill in keys that are absent. Duration fields go through
 * DurationIn2Serializer and default to the companion's constants.
 */
package unnamed

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.serialization.Serializable

/**
 * logsEnabled defaults to whatever was passed for debug, because a default may read earlier
 * parameters. adMinVisibleFraction defaults to 0.01, that is one percent.
 */
@Serializable
public data class AdsSettings(
    val appVersionName: String,
    val debug: Boolean,
    val logsEnabled: Boolean = debug,
    val userId: String = "",
    val platform: String = "android_phone",
    val language: String = "en",
    val country: String = "SE",
    val prebidEnabled: Boolean = false,
    val hasUserConsent: Boolean = false,
    val subscriptionActive: Boolean = false,
    val betting: Betting = Betting(),
    val abTests: Map<String, String> = emptyMap(),
    val targeting: Map<String, String> = emptyMap(),
    @Serializable(with = DurationIn2Serializer::class) val adRequestTimeout: Duration = DEFAULT_AD_REQUEST_TIMEOUT,
    @Serializable(with = DurationIn2Serializer::class) val prebidRequestTimeout: Duration = DEFAULT_PREBID_REQUEST_TIMEOUT,
    @Serializable(with = DurationIn2Serializer::class) val adRefreshInterval: Duration = DEFAULT_AD_REFRESH_INTERVAL,
    @Serializable(with = DurationIn2Serializer::class) val prefetchInterval: Duration = DEFAULT_PREFETCH_INTERVAL,
    @Serializable(with = DurationIn2Serializer::class) val adOpportunityRetryInterval: Duration = DEFAULT_AD_OPPORTUNITY_RETRY_INTERVAL,
    @Serializable(with = DurationIn2Serializer::class) val loadWebAdTimeout: Duration = DEFAULT_LOAD_WEB_AD_TIMEOUT,
    val adMinVisibleFraction: Float = 0.01f,
    val bannerEnabled: Boolean = true,
    val nativeEnabled: Boolean = true,
    val customEnabled: Boolean = true,
) {
    /**
     * These are shared defaults used by the constructor. Because they are public, callers can
     * compare a setting with its default; for example, adRequestTimeout ==
     * DEFAULT_AD_REQUEST_TIMEOUT is true when the setting was left unset.
     */
    public companion object {
        public val DEFAULT_AD_REQUEST_TIMEOUT: Duration = 6.seconds
        public val DEFAULT_PREBID_REQUEST_TIMEOUT: Duration = 2.seconds
        public val DEFAULT_AD_REFRESH_INTERVAL: Duration = 30.seconds
        public val DEFAULT_PREFETCH_INTERVAL: Duration = 30.seconds
        public val DEFAULT_AD_OPPORTUNITY_RETRY_INTERVAL: Duration = 10.seconds
        public val DEFAULT_LOAD_WEB_AD_TIMEOUT: Duration = 10.seconds
    }
}
