/*
 * Converts ForzaThemeDescription objects to and from ThemeDao rows: each read goes to the DAO and
 * maps every row with toLegacyDescription, and each write maps with toDb first. Nothing is cached
 * here, so every call reaches the DAO.
 */
package se.velrivik.livescore.theme

import se.velrivik.livescore.multiball.persistence.core.database.dao.ThemeDao
import se.velrivik.livescore.theme.mapper.toDb
import se.velrivik.livescore.theme.mapper.toLegacyDescription

/**
 * ThemeDescriptionStorage over the database's theme_description table
 * (ThemeDescriptionStorage.create), kept by identifier.
 */
class DaoThemeDescriptionStorage(private val themeDao: ThemeDao) : ThemeDescriptionStorage {

    /**
     * A getter rather than a stored list, so every read runs a fresh query and builds new objects.
     */
    override val themeDescriptions: List<ForzaThemeDescription>
        get() = themeDao.getAllThemeDescription().map { it.toLegacyDescription() }

    /**
     * Null when the DAO finds no row for the id.
     */
    override fun getThemeDescription(id: String): ForzaThemeDescription? =
        themeDao.getThemeDescription(id)?.toLegacyDescription()

    override fun setThemeDescription(themeDescription: ForzaThemeDescription) =
        themeDao.insertThemeDescription(themeDescription.toDb())

    /**
     * The whole collection is mapped first and handed to the DAO in one call.
     */
    override fun setThemeDescriptions(themeDescriptions: Collection<ForzaThemeDescription>) =
        themeDao.insertThemeDescriptions(themeDescriptions.map { it.toDb() })
}
