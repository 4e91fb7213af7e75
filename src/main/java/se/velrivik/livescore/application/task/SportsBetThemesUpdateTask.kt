/*
 * Makes sure signed-up users get their sportsbet themes, then keeps reapplying them. At start, a
 * signed-up user without the loaded flag has the themes-moved-from-assets setting reset to false.
 * A main-scope coroutine then combines the splash fetch outcome with whether the sportsbet theme
 * is in use. Whenever both are true, it stores the loaded flag in SharedPreferences and applies
 * the sportsbet light/dark themes. The loaded flag is shared between start and the collector, so
 * the reset only happens before the first successful load.
 */
package se.velrivik.livescore.application.task

import android.app.Application
import android.content.SharedPreferences
import io.reactivex.rxkotlin.Observables
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.rx2.asFlow
import logging.log
import se.velrivik.livescore.application.task.splash_screen_fetch.SplashScreenFetchInteractor
import se.velrivik.livescore.application.task.splash_screen_fetch.SplashScreenFetchResult
import se.velrivik.livescore.core.application.ApplicationTask
import se.velrivik.livescore.core.theme.DarkModeController
import se.velrivik.livescore.multiball.persistence.data_settings.DataSettings
import se.velrivik.livescore.settings.SettingsHelper
import se.velrivik.livescore.theme.ThemeHelper

class SportsBetThemesUpdateTask(
    private val dataSettings: DataSettings,
    private val settings: SharedPreferences,
    private val themeHelper: ThemeHelper,
    private val splashScreenFetchInteractor: SplashScreenFetchInteractor
) : ApplicationTask {

    private val scope = MainScope()

    private suspend fun applyTheme() {
        // With dark mode support, both ids are registered and the theme follows the system
        // setting; otherwise only the light theme is looked up on the IO dispatcher and set
        // directly.
        if (DarkModeController.isDarkModeAvailable) {
            log("DarkMode available. Applying suitable sportsbet theme")
            themeHelper.setLightThemeId(LIGHT_THEME_ID)
            themeHelper.setDarkThemeId(DARK_THEME_ID)
            themeHelper.turnOnFollowSystem(true)
            themeHelper.updateThemeIfNecessary {}
        } else {
            log("DarkMode not available. Applying sportsbet light theme")
            val sportsBetTheme = withContext(Dispatchers.IO) {
                themeHelper.getThemeByIdentifier2(LIGHT_THEME_ID)
            }
            themeHelper.setCurrentTheme(sportsBetTheme)
        }
    }

    private fun getThemesLoaded(): Boolean {
        return settings.getBoolean("settings.sportsbet_themes_moved", false)
    }

    private fun setThemesLoaded(themesLoaded: Boolean) {
        settings.edit().putBoolean("settings.sportsbet_themes_moved", themesLoaded).apply()
    }

    override fun start(app: Application) {
        if (dataSettings.isUserSignedUp() && !getThemesLoaded()) {
            log("App was installed before. Forcing theme assets unpacking")
            SettingsHelper.setThemesMovedFromAssets(settings, false)
        }

        // The coroutine runs on MainScope's main dispatcher and keeps collecting, so applyTheme
        // runs again whenever both streams come back to true.
        scope.launch {
            log("Waiting themes being downloaded on Splash")
            val splashToLoadObservable = splashScreenFetchInteractor.observeResults()
                .map { it is SplashScreenFetchResult.Success }
                .distinctUntilChanged()
            val usingSportsBetThemeObservable = themeHelper.observeUsingSportsBetTheme()
            // combineLatest emits nothing until both sources have emitted once, then emits the
            // latest pair on every change of either.
            Observables.combineLatest(splashToLoadObservable, usingSportsBetThemeObservable).asFlow().collect { (themesLoaded, usingSportsBetTheme) ->
                log("Themes loaded: $themesLoaded, using sportsbet: $usingSportsBetTheme")
                if (themesLoaded && usingSportsBetTheme) {
                    log("Themes & descriptions loaded")
                    setThemesLoaded(true)
                    applyTheme()
                }
            }
        }
    }

    companion object {
        private const val LIGHT_THEME_ID = "sportsbet_light"
        private const val DARK_THEME_ID = "sportsbet_dark"
    }
}
