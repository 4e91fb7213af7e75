/*
 * Declares the feature settings the app reads, each a Feature typed as a Boolean switch, a model
 * object or a list. Implementations supply every property. The entries getter then gathers the
 * sixteen typed ones into one untyped list so callers can iterate them together. webFeatures stays
 * a separate list.
 */
package se.velrivik.livescore.features.remote

import se.velrivik.livescore.features.core.Feature
import se.velrivik.livescore.features.model.AppNews
import se.velrivik.livescore.features.model.BettingTvChannels
import se.velrivik.livescore.features.model.Coupons
import se.velrivik.livescore.features.model.CustomEntityHeaders
import se.velrivik.livescore.features.model.ExtendedOdds
import se.velrivik.livescore.features.model.PlayoffTrees
import se.velrivik.livescore.features.model.PromotionsLegals
import se.velrivik.livescore.features.model.PromotionsMarkets

interface RemoteFeatures {

    val enableShowPostponedMatchesSetting: Feature<Boolean>
    val shouldEnableAddApptrAds: Feature<Boolean>
    val enableConsentPopup: Feature<Boolean>
    val enableAgeGatingPopup: Feature<Boolean>
    val enableTvListings: Feature<Boolean>
    val showProfile: Feature<Boolean>
    val changingThemeAllowed: Feature<Boolean>
    val customEntityHeaders: Feature<CustomEntityHeaders>
    val promotionsMarkets: Feature<PromotionsMarkets>
    val promotionsLegals: Feature<PromotionsLegals>
    val appNewsList: Feature<List<AppNews>>
    val playoffTrees: Feature<PlayoffTrees>
    val coupons: Feature<Coupons>
    val enablePrebidRequests: Feature<Boolean>
    val extendedOdds: Feature<ExtendedOdds>
    val bettingTvChannels: Feature<BettingTvChannels>
    /**
     * Kept apart from entries, so anything iterating entries never sees these.
     */
    val webFeatures: List<Feature<Any>>

    /**
     * Builds a new list on every access, in declaration order. The cast is unchecked because
     * generics are erased, so element types are not verified at runtime. A property added above
     * must also be listed here to appear in entries.
     */
    val entries: List<Feature<Any>>
        get() = listOf(
            enableShowPostponedMatchesSetting,
            shouldEnableAddApptrAds,
            enableConsentPopup,
            enableAgeGatingPopup,
            enableTvListings,
            showProfile,
            changingThemeAllowed,
            customEntityHeaders,
            promotionsMarkets,
            promotionsLegals,
            appNewsList,
            playoffTrees,
            coupons,
            enablePrebidRequests,
            extendedOdds,
            bettingTvChannels
        ) as List<Feature<Any>>
}
