/*
 * Gives every dev-cycle feature a debug override: when the debug preferences hold a value under
 * the feature's key, that value becomes the feature's value, and the dev-cycle value is passed
 * again as the copy's third argument. Each override is built lazily, so the preferences are read
 * only on first access of a property, and later edits are not seen by that instance. Reading picks
 * a strategy from the reified type: typed getters for primitives, lookup by name for enums, JSON
 * for everything else. The web features list is passed through without overrides.
 */
package se.velrivik.livescore.features.remote

import android.content.SharedPreferences
import kotlinx.serialization.serializer
import se.velrivik.livescore.features.core.Feature
import se.velrivik.livescore.features.extension.jsonIgnoreUnknownKeys
import se.velrivik.livescore.features.model.AppNews
import se.velrivik.livescore.features.model.BettingTvChannels
import se.velrivik.livescore.features.model.Coupons
import se.velrivik.livescore.features.model.CustomEntityHeaders
import se.velrivik.livescore.features.model.ExtendedOdds
import se.velrivik.livescore.features.model.PlayoffTrees
import se.velrivik.livescore.features.model.PromotionsLegals
import se.velrivik.livescore.features.model.PromotionsMarkets

internal class RemoteFeaturesDebugImpl(
    remoteFeaturesDebugPreferences: SharedPreferences,
    val remoteFeaturesDevCycle: RemoteFeaturesDevCycleImpl,
) : RemoteFeatures {
    /**
     * The lazy delegate captures the constructor parameter, so the preferences stay reachable here
     * although they are not stored as a property.
     */
    override val enableShowPostponedMatchesSetting: Feature<Boolean> by lazy { remoteFeaturesDevCycle.enableShowPostponedMatchesSetting.withDebugOverride(remoteFeaturesDebugPreferences) }
    override val shouldEnableAddApptrAds: Feature<Boolean> by lazy { remoteFeaturesDevCycle.shouldEnableAddApptrAds.withDebugOverride(remoteFeaturesDebugPreferences) }
    override val enableConsentPopup: Feature<Boolean> by lazy { remoteFeaturesDevCycle.enableConsentPopup.withDebugOverride(remoteFeaturesDebugPreferences) }
    override val enableAgeGatingPopup: Feature<Boolean> by lazy { remoteFeaturesDevCycle.enableAgeGatingPopup.withDebugOverride(remoteFeaturesDebugPreferences) }
    override val enableTvListings: Feature<Boolean> by lazy { remoteFeaturesDevCycle.enableTvListings.withDebugOverride(remoteFeaturesDebugPreferences) }
    override val showProfile: Feature<Boolean> by lazy { remoteFeaturesDevCycle.showProfile.withDebugOverride(remoteFeaturesDebugPreferences) }
    override val changingThemeAllowed: Feature<Boolean> by lazy { remoteFeaturesDevCycle.changingThemeAllowed.withDebugOverride(remoteFeaturesDebugPreferences) }
    override val customEntityHeaders: Feature<CustomEntityHeaders> by lazy { remoteFeaturesDevCycle.customEntityHeaders.withDebugOverride(remoteFeaturesDebugPreferences) }
    override val promotionsMarkets: Feature<PromotionsMarkets> by lazy { remoteFeaturesDevCycle.promotionsMarkets.withDebugOverride(remoteFeaturesDebugPreferences) }
    override val promotionsLegals: Feature<PromotionsLegals> by lazy { remoteFeaturesDevCycle.promotionsLegals.withDebugOverride(remoteFeaturesDebugPreferences) }
    override val appNewsList: Feature<List<AppNews>> by lazy { remoteFeaturesDevCycle.appNewsList.withDebugOverride(remoteFeaturesDebugPreferences) }
    override val playoffTrees: Feature<PlayoffTrees> by lazy { remoteFeaturesDevCycle.playoffTrees.withDebugOverride(remoteFeaturesDebugPreferences) }
    override val coupons: Feature<Coupons> by lazy { remoteFeaturesDevCycle.coupons.withDebugOverride(remoteFeaturesDebugPreferences) }
    override val enablePrebidRequests: Feature<Boolean> by lazy { remoteFeaturesDevCycle.enablePrebidRequests.withDebugOverride(remoteFeaturesDebugPreferences) }
    override val extendedOdds: Feature<ExtendedOdds> by lazy { remoteFeaturesDevCycle.extendedOdds.withDebugOverride(remoteFeaturesDebugPreferences) }
    override val bettingTvChannels: Feature<BettingTvChannels> by lazy { remoteFeaturesDevCycle.bettingTvChannels.withDebugOverride(remoteFeaturesDebugPreferences) }
    /**
     * Not wrapped, so web features always keep their dev-cycle values.
     */
    override val webFeatures: List<Feature<Any>> by lazy { remoteFeaturesDevCycle.webFeatures }
}

// Replaces the feature's value with the one stored in the debug preferences, keeping the remote value alongside.
private inline fun <reified T : Any> Feature<T>.withDebugOverride(preferences: SharedPreferences): Feature<T> =
    copy(key, preferences.getOrDefault(key, value), value)

// Reads a stored value of type T; primitives and strings directly, enums by name, anything else as JSON.
// Falls back to the default when nothing is stored or the stored value cannot be read.
private inline fun <reified T : Any> SharedPreferences.getOrDefault(key: String, default: T): T {
    return try {
        val type = T::class
        when (type) {
            // The contains check is needed because getBoolean needs its own fallback: with remote
            // value true and nothing stored, this returns true, where getBoolean(key, false) alone
            // would return false.
            Boolean::class -> if (contains(key)) getBoolean(key, false) as T else default
            // No contains check is needed, because the remote value itself serves as getString's
            // fallback.
            String::class -> getString(key, default as String?) as T
            Int::class -> if (contains(key)) getInt(key, 0) as T else default
            Long::class -> if (contains(key)) getLong(key, 0L) as T else default
            Float::class -> if (contains(key)) getFloat(key, 0.0f) as T else default
            else -> if (type.java.isEnum) {
                val name = getString(key, null) ?: return default
                // A stored name that matches no constant falls back to the remote value rather
                // than failing.
                T::class.java.enumConstants?.firstOrNull { (it as? Enum<*>)?.name == name } ?: default
            } else {
                // Other types are stored as JSON text, and a missing key returns the remote value
                // before any decoding.
                val string = getString(key, null) ?: return default
                try {
                    // Uses the shared Json instance that ignores unknown keys, so stored JSON with
                    // extra fields still decodes.
                    val json = jsonIgnoreUnknownKeys
                    json.decodeFromString(json.serializersModule.serializer<T>(), string) ?: default
                } catch (e: Exception) {
                    // Malformed or mismatched JSON yields the remote value, so a bad debug entry
                    // cannot break the feature.
                    default
                }
            }
        }
    } catch (e: Exception) {
        // Catches type mismatches from the typed getters, for example a key stored as a String but
        // read as Boolean throws ClassCastException, and the remote value is used instead.
        default
    }
}
