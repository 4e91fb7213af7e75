/*
 * Holds one ad request as an immutable value implementing AdRequest, carrying its placement, ad
 * unit id, template ids, targeting properties and accepted banner sizes.
 */
package se.velrivik.livescore.ad_system

import com.google.android.gms.ads.AdSize

import se.velrivik.livescore.ad_system.model.AdPlacement
import se.velrivik.livescore.ad_system.model.AdRequest
import se.velrivik.livescore.domain.ContextualEntity

/**
 * Defaults describe a fresh request: no retries yet, not excluded from subscription, programmatic
 * ads refused and no banner sizes; contextualEntity has no default and may be null.
 */
data class GamAdRequest(override val adPlacement: AdPlacement,
                        override val excludedFromSubscription: Boolean = false,
                        override val retriesCount: Int = 0,
                        override val contextualEntity: ContextualEntity?,
                        override val adUnitId: String,
                        override val templateIds: List<String>,
                        override val properties: Map<String, Any>,
                        override val acceptProgrammaticAds: Boolean = false,
                        override val acceptedBannerAdSizes: List<AdSize> = emptyList()) : AdRequest
