/*
 * Persists themes in a Paper-backed store named "themes", keyed by each theme's identifier.
 */
package se.velrivik.livescore.theme

import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.storage.PaperKeyValueStore

class ThemeStorageImpl(analyticsEngine: AnalyticsEngine) : ThemeStorage {

    private val store = PaperKeyValueStore("themes", true, analyticsEngine)

    override fun getTheme(identifier: String): ForzaTheme? {
        return store.get(identifier) as ForzaTheme?
    }

    /**
     * Reads each key individually; entries that come back null are left out.
     */
    override val themes get() = store.allKeys.mapNotNull { getTheme(it) }

    override fun setTheme(theme: ForzaTheme) {
        store.put(theme.identifier, theme)
    }

    override fun setThemes(themes: List<ForzaTheme>) {
        themes.forEach { setTheme(it) }
    }
}
