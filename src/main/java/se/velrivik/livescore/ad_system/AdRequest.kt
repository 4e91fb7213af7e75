package se.velrivik.livescore.ad_system

import com.google.android.gms.ads.AdSize

import se.velrivik.livescore.ad_system.model.AdPlacement
import se.velrivik.livescore.domain.ContextualEntity

/**
 * All data required to display an ad
 *
 * @property adPlacement Provides ad position
 * @property gamAdUnitId Identifier of GAM block
 * @property prebidAdUnitId Optional, custom unit for Prebid Mobile
 * @property properties Provides ad targeting keywords
 * @property retriesCount Ad loading retries count (0 is default)
 * @property excludedFromSubscription Don't show the ad to subscribers
 * @property acceptProgrammaticAds Allow Programmatic ads
 * @property acceptedBannerAdSizes Accepted banner ad sizes
 */
data class AdRequest(
    val gamAdUnitId: String,
    val prebidAdUnitId: String?,
    val adPlacement: AdPlacement,
    val excludedFromSubscription: Boolean = false,
    val retriesCount: Int = 0,
    val contextualEntity: ContextualEntity?,
    val templateIds: List<String>,
    val properties: Map<String, Any>,
    val acceptProgrammaticAds: Boolean = false,
    val acceptedBannerAdSizes: List<AdSize> = emptyList()
)
