/*
 * Declares storage of ForzaThemeDescription records, read and written by string id; create returns
 * the ThemeDao-backed implementation.
 */
package se.velrivik.livescore.theme

import se.velrivik.livescore.multiball.persistence.core.database.dao.ThemeDao

interface ThemeDescriptionStorage {

    val themeDescriptions: List<ForzaThemeDescription>

    /**
     * Returns null when no stored description has this id.
     */
    fun getThemeDescription(id: String): ForzaThemeDescription?

    fun setThemeDescription(themeDescription: ForzaThemeDescription)

    fun setThemeDescriptions(themeDescriptions: Collection<ForzaThemeDescription>)

    companion object {
        fun create(themeDao: ThemeDao): ThemeDescriptionStorage = DaoThemeDescriptionStorage(themeDao)
    }
}
