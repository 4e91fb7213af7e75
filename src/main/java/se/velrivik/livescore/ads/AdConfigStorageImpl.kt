/*
 * Stores the one ad configuration under a fixed key in a Paper-backed key-value store and reads it
 * back on every get.
 */
package se.velrivik.livescore.ads

import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.model.remote.old_entities.AdzerkConfig
import se.velrivik.livescore.storage.PaperKeyValueStore

class AdConfigStorageImpl(analyticsEngine: AnalyticsEngine) : AdConfigStorage {
    private val adConfigKey = "ad_config"

    // Paper's default book; the built store always reports its errors (trackErrors = true)
    private val keyValueStore = PaperKeyValueStore(analyticsEngine = analyticsEngine)

    override var adConfig: AdzerkConfig?
        get() = keyValueStore.get(adConfigKey)
        set(value) {
            // A non-null value is written, while null deletes the key rather than storing a null.
            value?.let {
                keyValueStore.put(adConfigKey, value)
            } ?: keyValueStore.delete(adConfigKey)
        }
}
