/*
 * Reads splash and theme flags from one SharedPreferences instance, some by key and some through
 * SettingsHelper.
 */
package se.velrivik.livescore.application.task.splash_screen_fetch

import android.content.SharedPreferences
import se.velrivik.livescore.settings.SettingsHelper
import se.velrivik.livescore.theme.ThemeHelper

internal class SplashPreferencesStorageImpl(
    private val settings: SharedPreferences
) : SplashPreferencesStorage {

    /**
     * A missing key or a stored null both fall back to the standard theme identifier.
     */
    override fun getCurrentThemeIdentifier(): String {
        return settings.getString(
            "settings.theme",
            null
        ) ?: ThemeHelper.STANDARD_THEME_IDENTIFIER
    }

    override fun hasMovedThemesFromAssets(): Boolean {
        return SettingsHelper.isThemesMovedFromAssets(settings)
    }

    override fun shouldCheckForNewStandardTheme(): Boolean {
        return SettingsHelper.isStandardThemeCheckDue(settings)
    }

    /**
     * A missing flag counts as not moved, so the description is fetched until the flag is stored
     * as true.
     */
    override fun shouldFetchSportsbetThemeDescription(): Boolean {
        return !settings.getBoolean(
            "settings.sportsbet_themes_moved",
            /*defaultValue = */false
        )
    }
}
