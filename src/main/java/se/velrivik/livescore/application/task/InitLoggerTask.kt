/*
 * Plants a debug logging tree at startup only in debug builds; other builds get no tree from this
 * task.
 */
package se.velrivik.livescore.application.task

import android.app.Application
import se.velrivik.livescore.core.application.ApplicationTask
import se.velrivik.livescore.features.BuildInfo
import logging.Logger

class InitLoggerTask(
    private val buildInfo: BuildInfo
) : ApplicationTask {

    override fun start(app: Application) {
        if (buildInfo.isDebug) {
            Logger.plant(Logger.DebugTree())
        }
    }

}
