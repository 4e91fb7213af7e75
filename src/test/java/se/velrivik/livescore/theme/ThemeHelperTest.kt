/*
 * Exercises the container's ThemeHelper together with the "preferences" SharedPreferences and
 * "current_themes" relay from the same container. Each test first saves a theme through install.
 * It then either switches to that theme and checks every place that records the current theme, or
 * reads themeDescriptionHolders to see which saved themes are offered.
 */
package se.velrivik.livescore.theme

import android.content.SharedPreferences
import com.jakewharton.rxrelay2.BehaviorRelay
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import se.velrivik.livescore.ForzaApplication

/**
 * The theme chosen on the theme settings screen goes through ThemeHelper.changeToTheme: the container's
 * helper, on its preferences, current-theme relay and the database's theme tables.
 */
@RunWith(RobolectricTestRunner::class)
class ThemeHelperTest {

    /**
     * The names "preferences" and "current_themes" pick which SharedPreferences and which relay
     * the assertions read.
     */
    private val kodein = (RuntimeEnvironment.getApplication() as ForzaApplication).kodein.direct
    private val themeHelper = kodein.instance<ThemeHelper>()
    private val preferences = kodein.instance<SharedPreferences>("preferences")
    private val currentThemes = kodein.instance<BehaviorRelay<ForzaTheme>>("current_themes")

    /**
     * requiredAppVersion defaults to 0. Passing null covers a description that names no required
     * version.
     */
    private fun install(identifier: String, status: Boolean, requiredAppVersion: Int? = 0) {
        // a complete theme, as the stored ones are: the default theme's colours under another name
        val theme = ForzaTheme(themeHelper.defaultTheme)
        // The copy of the default theme differs from it only in identifier and primary colour.
        theme.identifier = identifier
        theme.primaryColor = 0xFF0000AA.toInt()
        val description = ForzaThemeDescription()
        description.identifier = identifier
        description.name = identifier
        // true marks the theme enabled. false is expected to keep it out of
        // themeDescriptionHolders.
        description.setStatus(status)
        description.version = "1.0"
        description.requiredAppVersion = requiredAppVersion
        themeHelper.saveTheme(theme, description)
    }

    @Test
    fun choosingAnInstalledThemeMakesItCurrent() {
        install("Ocean", true)

        assertTrue(themeHelper.changeToTheme("Ocean"))

        // A successful change must show in four places: the "settings.theme" preference,
        // currentTheme, the relay's latest value and the description's isCurrentTheme flag.
        assertEquals("Ocean", preferences.getString("settings.theme", null))
        assertEquals("Ocean", themeHelper.currentTheme.identifier)
        assertEquals("Ocean", currentThemes.value!!.identifier)
        assertTrue(themeHelper.getThemeDescriptionWithStatus("Ocean").isCurrentTheme)
    }

    @Test
    fun aDisabledThemeIsNotListed() {
        install("Ocean", true)
        install("Forest", false)

        val listed = themeHelper.themeDescriptionHolders.map { it.themeDescription.identifier }
        assertTrue("Ocean" in listed)
        assertFalse("Forest" in listed)
    }

    @Test
    fun aThemeThatNamesNoRequiredAppVersionIsListed() {
        // A null required version must not be treated as too new, so the theme must still be
        // listed.
        install("Ocean", true, requiredAppVersion = null)

        val listed = themeHelper.themeDescriptionHolders.map { it.themeDescription.identifier }
        assertTrue("Ocean" in listed)
    }
}
