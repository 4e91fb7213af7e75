/*
 * Startup task that initialises dark mode through the supplied ThemeHelper when the application
 * starts.
 */
package se.velrivik.livescore.application.task

import android.app.Application
import se.velrivik.livescore.core.application.ApplicationTask
import se.velrivik.livescore.theme.ThemeHelper

class InitDarkModeTask : ApplicationTask {

    private val themeHelper : ThemeHelper
    constructor(themeHelper: ThemeHelper) {
        this.themeHelper = themeHelper
    }

    override fun start(app: Application) {
        themeHelper.initDarkMode()
    }
}
