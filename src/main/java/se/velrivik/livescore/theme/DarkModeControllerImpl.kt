/*
 * Keeps the app's night mode and its active theme in step. The chosen night mode is stored in
 * SharedPreferences and pushed to AppCompat, while theme swaps run as coroutines on a main scope,
 * with theme storage work moved to the IO dispatcher. Construction normalises the stored mode and,
 * when dark mode is available, seeds the built-in dark theme that the companion builds. Callers
 * may set the light and dark theme ids. updateThemeIfNecessary then acts only while following the
 * system: it maps the device's night flag to one of those ids and switches if that differs from
 * the current theme.
 */
package se.velrivik.livescore.theme

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_UNSPECIFIED
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES
import androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode
import androidx.core.content.res.ResourcesCompat.getColor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import se.velrivik.livescore.R
import se.velrivik.livescore.core.theme.DarkModeController
import se.velrivik.livescore.view.DrawUtils

class DarkModeControllerImpl(
    private val context: Context,
    private val settings: SharedPreferences,
    internal val themeHelper: ThemeHelper
) :
    DarkModeController {

    /**
     * Light-mode theme id, replaceable through setLightThemeId and read on each
     * updateThemeIfNecessary call.
     */
    private var lightThemeId: String = ThemeHelper.STANDARD_THEME_IDENTIFIER
    private var darkThemeId: String = ThemeHelper.DARK_THEME_IDENTIFIER
    /**
     * MainScope runs launched work on the main dispatcher, so onChanged in setTheme runs there
     * after the IO steps return.
     */
    private val scope = MainScope()

    init {
        Logger.log("Init DarkModeController. Default Night Mode: ${getMode()}")
        if (DarkModeController.isDarkModeAvailable) {
            // A stored UNSPECIFIED becomes MODE_NIGHT_NO; any other stored value is written back
            // and reapplied, so AppCompat matches preferences from startup.
            setMode(if (getMode() == MODE_NIGHT_UNSPECIFIED) MODE_NIGHT_NO else getMode())
            // Seeding runs asynchronously, so the dark theme may not be saved yet when the
            // constructor returns.
            scope.launch {
                createDarkThemeIfNotExist()
            }
        }
    }

    private fun setTheme(themeId: String, onChanged: () -> Unit) = scope.launch {
        val current = getCurrentTheme()
        // Returns early when already on the requested id, so onChanged fires only after a real,
        // successful change.
        if (current.identifier == themeId) {
            return@launch
        }
        val changeThemeResult = changeToTheme(themeId)
        if (changeThemeResult) {
            onChanged()
        }
    }

    override fun updateThemeIfNecessary(onChanged: () -> Unit) {
        if (DarkModeController.isFollowingSystem) {
            // For example, a device in night mode selects darkThemeId, which is
            // DARK_THEME_IDENTIFIER unless setDarkThemeId changed it.
            val isAppOnDarkMode = isDeviceOnDarkMode()
            val currentMode = if (isAppOnDarkMode) {
                darkThemeId
            } else {
                lightThemeId
            }
            setTheme(currentMode, onChanged)
        }
    }

    private fun getMode(): Int {
        // A missing key yields MODE_NIGHT_UNSPECIFIED, which init turns into light mode.
        return settings.getInt("settings.default_night_mode", MODE_NIGHT_UNSPECIFIED)
    }


    /**
     * Masks uiMode to its night bits; only UI_MODE_NIGHT_YES counts, so NO and UNDEFINED both give
     * false.
     */
    private fun isDeviceOnDarkMode() =
        Configuration.UI_MODE_NIGHT_YES == (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)

    /**
     * && binds tighter than ||, so this is true when following the system on a dark device, or
     * whenever dark mode is enabled.
     */
    override fun isAppOnDarkMode() =
        DarkModeController.isFollowingSystem && isDeviceOnDarkMode() || DarkModeController.isDarkModeEnabled


    override fun setLightThemeId(id: String) {
        this.lightThemeId = id
    }

    override fun setDarkThemeId(id: String) {
        this.darkThemeId = id
    }

    override fun turnOnFollowSystem(set: Boolean) {
        val mode =
            if (set) MODE_NIGHT_FOLLOW_SYSTEM else if (isDeviceOnDarkMode()) MODE_NIGHT_YES else MODE_NIGHT_NO
        setMode(mode)
    }

    override fun turnOnDarkMode(set: Boolean) {
        val mode = if (set) MODE_NIGHT_YES else MODE_NIGHT_NO
        setMode(mode)
    }

    private fun setMode(mode: Int) {
        // commit() writes synchronously and reports success; AppCompat is updated only then, using
        // the value read back from preferences.
        val commit = settings.edit().putInt("settings.default_night_mode", mode).commit()
        if (commit) {
            setDefaultNightMode(getMode())
        }
    }


    private suspend fun createDarkThemeIfNotExist() = withContext(Dispatchers.IO) {
        // Saves only when no theme with DARK_THEME_IDENTIFIER is stored, so later constructions
        // skip saveTheme.
        if (!themeHelper.isThemeDownloaded(ThemeHelper.DARK_THEME_IDENTIFIER)) {
            val forzaTheme = createDarkTheme(context)
            val forzaThemeDescription = createDarkThemeDescription(context)
            themeHelper.saveTheme(forzaTheme, forzaThemeDescription)
        }
    }

    private suspend fun getCurrentTheme() = withContext(Dispatchers.IO) {
        themeHelper.getCurrentTheme()
    }


    internal suspend fun getThemeById(id: String) = withContext(Dispatchers.IO) {
        themeHelper.getThemeByIdentifier2(id)
    }

    private suspend fun changeToTheme(id: String): Boolean {
        return withContext(Dispatchers.IO) {
            val result: Boolean
            // Sportsbet themes are looked up by id and applied directly
            if (id == "sportsbet_dark" || (id == "sportsbet_light")) {
                val forzaTheme = getThemeById(id)
                // A missing theme yields false, so setCurrentTheme is not called and setTheme does
                // not call onChanged.
                if (forzaTheme != null) {
                    themeHelper.setCurrentTheme(forzaTheme)
                    result = true
                } else {
                    result = false
                }
            } else {
                // All other ids go through the helper, and its Boolean becomes the result.
                result = themeHelper.changeToTheme(id)
            }
            return@withContext result
        }
    }


    companion object {

        @JvmStatic
        fun createDarkTheme(context: Context): ForzaTheme {
            val forzaTheme = ForzaTheme(false)
            // The accent shades derive from the primary_color resource via DrawUtils, with a 0.25
            // factor each way.
            val accentColor = getColor(context.resources, R.color.primary_color, null)
            val accentDarkColor = DrawUtils.darken(accentColor, 0.25)
            val accentLightColor = DrawUtils.lighten(accentColor, 0.25)
            // This is the id that createDarkThemeIfNotExist checks and the one darkThemeId starts
            // with.
            forzaTheme.identifier = ThemeHelper.DARK_THEME_IDENTIFIER
            forzaTheme.accentColor = accentColor
            forzaTheme.accentDarkColor = accentDarkColor
            forzaTheme.mainBackgroundColor =
                getColor(context.resources, R.color.app_background_dark, null)
            forzaTheme.matchlistTextColor = -0x1
            forzaTheme.setUseTextColorForIcons(false)
            forzaTheme.status = true
            forzaTheme.accentTextColor = -0x1
            forzaTheme.cellBackgroundColor = -0x1
            forzaTheme.textColor = -0x1
            forzaTheme.disabledTextColor = 0x4dffffff
            forzaTheme.primaryColor = -0xd7d7d8
            forzaTheme.primaryDarkColor = -0xe7e7e8
            forzaTheme.secondaryTextColor = -0x4c000001
            forzaTheme.sectionHeaderDividerColor = -0x1f1f20
            forzaTheme.primaryLightColor = -0xc7c7c8
            forzaTheme.primaryExtraLightColor = -0xb7b7b8
            forzaTheme.accentLightColor = accentLightColor
            forzaTheme.accentExtraLightColor = -0xbe0c06
            forzaTheme.dividerTextColor = 0x1effffff
            forzaTheme.accentSecondaryTextColor = -0x4c000001
            forzaTheme.accentDisabledTextColor = 0x4dffffff
            forzaTheme.accentDividerTextColor = 0x1effffff
            forzaTheme.matchlistSecondaryTextColor = -0x77000000
            forzaTheme.matchlistDisabledTextColor = 0x42000000
            forzaTheme.matchlistDividerTextColor = 0x1e000000
            forzaTheme.matchlistFavouriteHeaderBg = 0x0
            return forzaTheme
        }

        @JvmStatic
        fun createDarkThemeDescription(context: Context): ForzaThemeDescription {
            val forzaThemeDescription = ForzaThemeDescription()
            // Shares the theme's identifier so saveTheme receives a matching pair; name and
            // description come from string resources.
            forzaThemeDescription.identifier = ThemeHelper.DARK_THEME_IDENTIFIER
            forzaThemeDescription.name = context.resources.getString(R.string.night_theme_name)
            forzaThemeDescription.description =
                context.resources.getString(R.string.night_theme_description)
            forzaThemeDescription.requiredAppVersion = 0
            forzaThemeDescription.isStatus = true
            forzaThemeDescription.thumbnailUrl = null
            forzaThemeDescription.version = "1.0"
            return forzaThemeDescription
        }


    }

}
