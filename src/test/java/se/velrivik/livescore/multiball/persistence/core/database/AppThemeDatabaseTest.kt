/*
 * Takes ThemeStorage, ThemeDescriptionStorage and ThemeDao from the application's Kodein
 * container. It writes a theme and its description through the two storages and reads both back by
 * identifier through the DAO. Because all three come from one container, the check shows that the
 * storages write into the Room database the DAO reads from.
 */
package se.velrivik.livescore.multiball.persistence.core.database

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.multiball.persistence.core.database.dao.ThemeDao
import se.velrivik.livescore.theme.ForzaTheme
import se.velrivik.livescore.theme.ForzaThemeDescription
import se.velrivik.livescore.theme.ThemeDescriptionStorage
import se.velrivik.livescore.theme.ThemeStorage

@RunWith(RobolectricTestRunner::class)
class AppThemeDatabaseTest {

    @Test
    fun aThemeStoredThroughTheAppContainerIsReadBackFromTheRoomDatabase() {
        // direct gives a DirectKodein, so instance() returns the object at once instead of a lazy
        // delegate.
        val kodein = (RuntimeEnvironment.getApplication() as ForzaApplication).kodein.direct
        val theme = ForzaTheme(true).apply {
            identifier = "Ocean"
            primaryColor = 0xFF0000AA.toInt()
            primaryDarkColor = 0xFF000088.toInt(); primaryLightColor = 0xFF3333CC.toInt(); primaryExtraLightColor = 0xFF6666EE.toInt()
            accentColor = 0xFFAA0000.toInt(); accentDarkColor = 0xFF880000.toInt(); accentLightColor = 0xFFCC3333.toInt(); accentExtraLightColor = 0xFFEE6666.toInt()
        }
        val description = ForzaThemeDescription().apply {
            // The identifier is the key both DAO lookups below use.
            identifier = "Ocean"
            name = "Ocean"
            screenshotUrls = listOf("https://example.org/ocean.png")
        }

        kodein.instance<ThemeStorage>().setTheme(theme)
        kodein.instance<ThemeDescriptionStorage>().setThemeDescription(description)

        val themeDao = kodein.instance<ThemeDao>()
        assertEquals(0xFF0000AA.toInt(), themeDao.getTheme("Ocean")!!.primaryColor)
        assertEquals(listOf("https://example.org/ocean.png"), themeDao.getThemeDescription("Ocean")!!.screenshotUrls)
    }
}
