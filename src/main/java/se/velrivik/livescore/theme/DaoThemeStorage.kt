package se.velrivik.livescore.theme

import se.velrivik.livescore.multiball.persistence.core.database.dao.ThemeDao
import se.velrivik.livescore.theme.mapper.toDb
import se.velrivik.livescore.theme.mapper.toLegacyTheme

/**
 * ThemeStorage over the database's theme table (ThemeStorage.create): themes are kept by
 * identifier and a theme stored again replaces the old row.
 */
class DaoThemeStorage(private val themeDao: ThemeDao) : ThemeStorage {

    override val themes: List<ForzaTheme>
        get() = themeDao.getAllThemes().map { it.toLegacyTheme() }

    override fun getTheme(id: String): ForzaTheme? = themeDao.getTheme(id)?.toLegacyTheme()

    override fun setTheme(theme: ForzaTheme) = themeDao.insertTheme(theme.toDb())

    override fun setThemes(themes: List<ForzaTheme>) = themeDao.insertThemes(themes.map { it.toDb() })
}
