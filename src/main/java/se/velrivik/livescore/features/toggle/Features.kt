/*
 * Keeps a registry of feature toggles, each with a key, a description and a default value, kept in
 * declaration order. Each property delegate registers an ImmutableFeature in featuresMap while the
 * property initializes. It then reads that map by key on every access, so when a subclass calls
 * decorate to replace entries, later property reads return the decorated features. get and
 * getFeatureRegistry expose the same map for lookup by key and for listing.
 */
package se.velrivik.livescore.features.toggle

import java.util.Collections
import kotlin.reflect.KProperty
import se.velrivik.livescore.features.BuildInfo
import se.velrivik.livescore.features.model.ConsentGeography
import se.velrivik.livescore.features.model.MultiballCacheType

@Suppress("UNCHECKED_CAST")
open class Features(val buildInfo: BuildInfo) {
    // Must be initialized before the feature delegates below register into it
    private val featuresMap = LinkedHashMap<String, Feature<*>>()

    /**
     * This feature defaults to on in debug builds, following buildInfo.isDebug.
     */
    val useCustomLocale by createFeature("use_custom_locale", "Use custom locale", buildInfo.isDebug)
    val leakCanary by createFeature("leakCanary", "LeakCanary - detect your memory leaks", false)
    val flipper by createFeature("flipper", "Flipper - tool for debugging", false)
    val stetho by createFeature("stetho", "Stetho - tool for debugging", buildInfo.isDebug)
    val challengeStaging by createFeature("challenge_staging", "Use the staging server for Forza Challenge", false)
    val deepLinkRefactoring by createFeature("deeplink_refactoring", "Refactoring of deeplink mechanism", false)
    val gamDebugAds by createFeature("gam_debug_ads", "Google Ad Manager Debug Ads ", false)


    val multiballCache by createFeature("multiball_cache", "Light weight cache for multiball.", MultiballCacheType.DB)
    val multiballShimmerEffect by createFeature("multiball_shimmer_effect", "Progress with shimmer effect.", true)
    val fakeSubscription by createFeature("fake_subscription", "Fake subscription to hide ads", false)


    val gamTestDeviceId by createFeature("gam_test_device_id", "GAM test device ID", "")
    val consentGeography by createFeature("consent_geography", "Choose Consent geography.", ConsentGeography.REAL)

    val enableInstantFeedbackForAmazon by createFeature(
        "instant_feedback_amazon",
        "Enable instant logs for Amazon events",
        false
    )

    /**
     * On: the multiball screens (the bottom-navigation main screen) replace the older ones. On by
     * default, as the app's screens are the multiball ones.
     */
    val multiballRefactoring by createFeature("multiball_refactoring", "Multiball screens instead of the older ones", true)

    val forceAddApptrAds by createFeature(
        key = "force_addapptr_ads",
        description = "Force AddApptr Ads",
        defaultValue = false
    )

    private fun <T : Any?> createFeature(
        key: String,
        description: String,
        defaultValue: T
    ): FeatureDelegate<T> {
        registerFeature(ImmutableFeature(key, description, defaultValue))
        return FeatureDelegate(key)
    }

    protected fun decorate(decorator: (Feature<*>) -> Feature<*>) {
        featuresMap.forEach {
            // Replacing the value of an existing key is not a structural change, so writing during
            // forEach keeps the iteration valid and leaves the order unchanged.
            featuresMap[it.key] = decorator.invoke(it.value)
        }
    }

    private fun registerFeature(feature: Feature<*>) {
        featuresMap[feature.key] = feature
    }

    /**
     * Returns null when no feature is registered under the key.
     */
    open fun get(key: String): Feature<*>? = featuresMap[key]

    /**
     * Returns a read-only copy, so a list already handed out does not change when decorate runs
     * later.
     */
    open fun getFeatureRegistry(): List<Feature<*>> = Collections.unmodifiableList(featuresMap.values.toList())

    private inner class FeatureDelegate<T: Any?>(
        val key: String
    ) {
        // Reads the map on each access instead of caching the feature, so callers get whatever
        // decorate last stored under this key.
        operator fun getValue(features: Features, property: KProperty<*>) = featuresMap[key] as Feature<T>
    }
}
