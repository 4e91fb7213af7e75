/*
 * Declares named feature properties, each a Feature typed by the value it carries, plus a default
 * entries getter that gathers them into one list from whatever an implementation supplies.
 * Fourteen are Boolean toggles, while multiballCache, gamTestDeviceId and consentGeography carry
 * other types.
 */
package se.velrivik.livescore.features.local

import se.velrivik.livescore.features.core.Feature
import se.velrivik.livescore.features.model.ConsentGeography
import se.velrivik.livescore.features.model.MultiballCacheType

/**
 * Since entries is a plain getter, it builds a new list on every read; a property added here but
 * left out of that listOf call is silently missing from it.
 */
interface Features {

    /**
     * Returns a list containing instances of all features. Note: there's no reliance on reflection.
     */
    val entries: List<Feature<*>> get() = listOf(
        useCustomLocale, leakCanary, flipper, stetho, challengeStaging, deepLinkRefactoring,
        gamDebugAds, prebidDebugAds, multiballCache, multiballShimmerEffect, fakeSubscription, gamTestDeviceId, consentGeography, enableInstantFeedbackForAmazon, forceAddApptrAds,
        showDebugUi, overrideRemoteFeatures
    )

    val useCustomLocale: Feature<Boolean>

    val leakCanary: Feature<Boolean>

    val flipper: Feature<Boolean>

    val stetho: Feature<Boolean>

    val challengeStaging: Feature<Boolean>

    val deepLinkRefactoring: Feature<Boolean>

    val gamDebugAds: Feature<Boolean>

    val prebidDebugAds: Feature<Boolean>

    val multiballCache: Feature<MultiballCacheType>

    val multiballShimmerEffect: Feature<Boolean>

    val fakeSubscription: Feature<Boolean>

    val gamTestDeviceId: Feature<String>

    val consentGeography: Feature<ConsentGeography>

    val enableInstantFeedbackForAmazon: Feature<Boolean>

    val forceAddApptrAds: Feature<Boolean>

    val showDebugUi: Feature<Boolean>

    val overrideRemoteFeatures: Feature<Boolean>
}
