/*
 * Keeps ad targeting parameters in a concurrent map, built on first access from stored
 * preferences, remote web features and the betting flag. Writes and clears apply to both the map
 * and storage.
 */
package se.velrivik.livescore.ad_system.advert_targeting

import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.plus
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import se.velrivik.livescore.features.extension.putValue
import se.velrivik.livescore.features.remote.RemoteFeatures
import se.velrivik.livescore.multiball.persistence.data_settings.BettingSettings
import java.util.concurrent.ConcurrentHashMap

class AdvertTargetingImpl(
    private val advertTargetingStorage: SharedPreferences,
    private val remoteFeatures: RemoteFeatures,
    private val bettingSettings: BettingSettings,
    private val scope: CoroutineScope,
) : AdvertTargeting {

    /**
     * Stored values load first, so a web feature or bettingAllowed with the same key overwrites
     * them. Null values are skipped because ConcurrentHashMap rejects nulls.
     */
    private val paramsLazy: Lazy<MutableMap<String, Any>> = lazy {
        ConcurrentHashMap<String, Any>().apply {
            advertTargetingStorage.all.mapNotNull { pair ->
                pair.value?.let { pair.key to it }
            }.forEach { put(it.first, it.second) }

            remoteFeatures.webFeatures.forEach {
                put(it.key, it.value)
            }

            // The current value is written at once, and drop(1) skips the first emission, which
            // repeats it. Later changes update the map while the scope is active.
            with(bettingSettings.isBettingAllowedFlow) {
                put("bettingAllowed", value.toString())
                // Keep the stored flag in sync with later changes
                drop(1)
                    .onEach { put("bettingAllowed", it.toString()) }
                    .launchIn(scope + Dispatchers.Default)
            }
        }
    }

    override val params: MutableMap<String, Any> by paramsLazy

    override fun addParams(newParams: Map<String, Any>) {
        params.putAll(newParams)
        // The map changes immediately, while apply() writes the preferences asynchronously.
        advertTargetingStorage.edit().apply {
            newParams.forEach { putValue(it.key, it.value) }
        }.apply()
    }

    /**
     * The betting-flag collector keeps running, so a later change puts bettingAllowed back into
     * the cleared map.
     */
    override fun dropAllAdvertTargeting() {
        params.clear()
        advertTargetingStorage.edit().clear().apply()
    }
}
