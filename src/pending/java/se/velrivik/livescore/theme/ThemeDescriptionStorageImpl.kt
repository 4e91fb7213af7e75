/*
 * Persists theme descriptions in a Paper-backed store named "theme_descriptions", keyed by each
 * description's identifier.
 */
package se.velrivik.livescore.theme

import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.storage.PaperKeyValueStore

class ThemeDescriptionStorageImpl(analyticsEngine: AnalyticsEngine) : ThemeDescriptionStorage {

    private val store = PaperKeyValueStore("theme_descriptions", true, analyticsEngine)

    override fun getThemeDescription(identifier: String): ForzaThemeDescription? {
        // The cast throws ClassCastException if the stored value is of another non-null type.
        return store.get(identifier) as ForzaThemeDescription?
    }

    override fun setThemeDescription(themeDescription: ForzaThemeDescription) {
        store.put(themeDescription.identifier, themeDescription)
    }

    override fun setThemeDescriptions(themeDescriptions: Collection<ForzaThemeDescription>) {
        themeDescriptions.forEach { setThemeDescription(it) }
    }

    /**
     * Reads every key back one at a time; mapNotNull drops keys whose value comes back null.
     */
    override val themeDescriptions: List<ForzaThemeDescription>
        get() = store.allKeys.mapNotNull { getThemeDescription(it) }

}
