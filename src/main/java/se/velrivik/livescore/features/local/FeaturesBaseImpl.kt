/*
 * Supplies a Feature for every property of Features, each built once at construction from a name
 * string, a default value and a description. Three defaults (useCustomLocale, stetho, showDebugUi)
 * come from buildInfo.isDebug and so depend on whether the build is a debug build. The other
 * defaults are fixed literals, so the same object always starts from the same values for them.
 */
package se.velrivik.livescore.features.local

import se.velrivik.livescore.features.BuildInfo
import se.velrivik.livescore.features.core.Feature
import se.velrivik.livescore.features.model.ConsentGeography
import se.velrivik.livescore.features.model.MultiballCacheType

/**
 * The class is open, and Kotlin override members stay open unless marked final, so a subclass can
 * replace any single feature and inherit the rest.
 */
open class FeaturesBaseImpl(val buildInfo: BuildInfo) : Features {
    /**
     * This is true only when buildInfo.isDebug is true; the flag is read once, when the object is
     * constructed, and is not read again later.
     */
    override val useCustomLocale: Feature<Boolean> =
        Feature(name = "use_custom_locale", defaultValue = buildInfo.isDebug, description = "Use custom locale")
    /**
     * The name strings do not always match the property names. This one is camelCase while most
     * are snake_case, and enableInstantFeedbackForAmazon uses instant_feedback_amazon, so search
     * by the string when tracing a name.
     */
    override val leakCanary: Feature<Boolean> =
        Feature(name = "leakCanary", defaultValue = false, description = "LeakCanary - detect your memory leaks")
    override val flipper: Feature<Boolean> =
        Feature(name = "flipper", defaultValue = false, description = "Flipper - tool for debugging")
    override val stetho: Feature<Boolean> =
        Feature(name = "stetho", defaultValue = buildInfo.isDebug, description = "Stetho - tool for debugging")
    override val challengeStaging: Feature<Boolean> =
        Feature(name = "challenge_staging", defaultValue = false, description = "Use the staging server for Forza Challenge")
    override val deepLinkRefactoring: Feature<Boolean> =
        Feature(
            name = "deeplink_refactoring",
            defaultValue = false,
            description = "Refactoring of deeplink mechanism"
        )
    override val gamDebugAds: Feature<Boolean> =
        Feature(
            name = "gam_debug_ads",
            defaultValue = false,
            description = "Google Ad Manager Debug Ads ",
        )
    override val prebidDebugAds: Feature<Boolean> =
        Feature(
            name = "prebid_debug_ads",
            defaultValue = false,
            description = "Prebid Debug Ads",
        )
    /**
     * This is a non-Boolean default; the DB constant of MultiballCacheType is used unless
     * something else sets a value.
     */
    override val multiballCache: Feature<MultiballCacheType> =
        Feature(
            name = "multiball_cache",
            defaultValue = MultiballCacheType.DB,
            description = "Light weight cache for multiball.",
        )

    /**
     * This is the only feature whose fixed default is true; every other Boolean here is either
     * false or follows isDebug.
     */
    override val multiballShimmerEffect: Feature<Boolean> =
        Feature(
            name = "multiball_shimmer_effect",
            defaultValue = true,
            description = "Progress with shimmer effect.",
        )

    override val fakeSubscription: Feature<Boolean> =
        Feature(
            name = "fake_subscription",
            defaultValue = false,
            description = "Fake subscription to hide ads",
        )

    /**
     * This carries free text rather than a toggle and starts out empty.
     */
    override val gamTestDeviceId: Feature<String> =
        Feature(
            name = "gam_test_device_id",
            defaultValue = "",
            description = "GAM test device ID",
        )

    /**
     * This defaults to the REAL constant of ConsentGeography.
     */
    override val consentGeography: Feature<ConsentGeography> =
        Feature(
            name = "consent_geography",
            defaultValue = ConsentGeography.REAL,
            description = "Choose Consent geography.",
        )

    override val enableInstantFeedbackForAmazon: Feature<Boolean> =
        Feature(
            name = "instant_feedback_amazon",
            defaultValue = false,
            description = "Enable instant logs for Amazon events",
        )

    override val forceAddApptrAds: Feature<Boolean> =
        Feature(
            name = "force_addapptr_ads",
            defaultValue = false,
            description = "Force AddApptr Ads",
        )

    /**
     * Like useCustomLocale and stetho, this is on by default only in builds where
     * buildInfo.isDebug is true.
     */
    override val showDebugUi: Feature<Boolean> =
        Feature(
            name = "show_debug_ui",
            defaultValue = buildInfo.isDebug,
            description = "Show Debug UI",
        )

    override val overrideRemoteFeatures: Feature<Boolean> =
        Feature(
            name = "override_remote_features",
            defaultValue = false,
            description = "Override remote features",
        )

}
