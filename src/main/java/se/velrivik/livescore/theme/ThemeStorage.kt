/*
 * Declares storage of ForzaTheme records by string id; create returns the ThemeDao-backed
 * implementation.
 */
package se.velrivik.livescore.theme

import se.velrivik.livescore.multiball.persistence.core.database.dao.ThemeDao

interface ThemeStorage {

    val themes: List<ForzaTheme>

    /**
     * Returns null when no stored theme has this id.
     */
    fun getTheme(id: String): ForzaTheme?

    fun setTheme(theme: ForzaTheme)

    fun setThemes(themes: List<ForzaTheme>)

    companion object {

        fun create(themeDao: ThemeDao): ThemeStorage {
            return DaoThemeStorage(themeDao)
        }
    }
}
