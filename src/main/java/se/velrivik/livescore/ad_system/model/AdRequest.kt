package se.velrivik.livescore.ad_system.model

import com.google.android.gms.ads.AdSize
import se.velrivik.livescore.domain.ContextualEntity

/**
 * Describes one ad load: where it shows, and which banner sizes and templates it accepts.
 */
interface AdRequest {
    val adPlacement: AdPlacement
    val acceptedBannerAdSizes: List<AdSize>
    val contextualEntity: ContextualEntity?
    val excludedFromSubscription: Boolean
    val retriesCount: Int
    val adUnitId: String
    val acceptProgrammaticAds: Boolean
    val templateIds: List<String>
    val properties: Map<String, Any>

    /**
     * The ad server the request goes to (CouponCardModule picks the ad repository by it); the
     * requests built here go to Google Ad Manager.
     */
    val adSystem: AdSystem
        get() = AdSystem.GOOGLE_AD_MANAGER
}
