/*
 * Supplies one fixed Feature for each property in RemoteFeatures, so the interface's entries list
 * is filled from these definitions. Each Feature gets a hyphenated string, a value of its declared
 * type and a human-readable description. The Boolean ones take true or false, the model ones take
 * a no-argument instance, and appNewsList takes an empty list. No web features are declared.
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

/**
 * Values are fixed at construction; nothing in this class reads or changes them later.
 */
class RemoteFeaturesBaseImpl : RemoteFeatures {

    /**
     * Only this and enableConsentPopup start with true; every other Boolean here is false.
     */
    override val enableShowPostponedMatchesSetting: Feature<Boolean> = Feature("enable-show-postponed-matches-setting", true, description = "Enable show postponed matches setting")
    override val shouldEnableAddApptrAds: Feature<Boolean> = Feature("enable-addapptr-adverts", false, description = "Should Enable AddApptr Ads")
    override val enableConsentPopup: Feature<Boolean> = Feature("enable-consent-popup", true, description = "Enable Consent Popup")
    /**
     * Strings need not mirror property names: this one ends in a suffix, and showProfile's reads
     * enable-user-profile-android.
     */
    override val enableAgeGatingPopup: Feature<Boolean> = Feature("enable-age-gating-popup-v-2", false, description = "Enable Age Gating Popup")
    override val enableTvListings: Feature<Boolean> = Feature("enable-tv-listings", false, description = "Enable Tv Listings")
    override val showProfile: Feature<Boolean> = Feature("enable-user-profile-android", false, description = "Profile feature")
    override val changingThemeAllowed: Feature<Boolean> = Feature("changing-theme-allowed", false, description = "Changing theme allowed")
    /**
     * Model features start from a default-constructed instance rather than null, which keeps the
     * declared type non-null.
     */
    override val customEntityHeaders: Feature<CustomEntityHeaders> = Feature("custom-entity-headers-v2", CustomEntityHeaders(), description = "Custom entity headers")
    override val promotionsMarkets: Feature<PromotionsMarkets> = Feature("promotions", PromotionsMarkets(), description = "Promotions markets")
    override val promotionsLegals: Feature<PromotionsLegals> = Feature("promotions-legals", PromotionsLegals(), description = "Promotions legals")
    override val appNewsList: Feature<List<AppNews>> = Feature("app-news", emptyList(), description = "App news")
    override val playoffTrees: Feature<PlayoffTrees> = Feature("playoff-trees", PlayoffTrees(), description = "Playoff trees")
    override val coupons: Feature<Coupons> = Feature("coupons-v2", Coupons(), description = "Coupons")
    override val enablePrebidRequests: Feature<Boolean> = Feature("enable-prebid-requests", false, description = "Enable Prebid requests")
    override val extendedOdds: Feature<ExtendedOdds> = Feature("extended-odds", ExtendedOdds(), description = "Extended odds")
    override val bettingTvChannels: Feature<BettingTvChannels> = Feature("betting-tv-channels", BettingTvChannels(), description = "Betting TV channels")
    /**
     * Empty, so this implementation adds nothing beyond the sixteen features in entries.
     */
    override val webFeatures: List<Feature<Any>> = emptyList()
}
