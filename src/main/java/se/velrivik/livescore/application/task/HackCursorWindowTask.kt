/*
 * At application start, this task raises the static CursorWindow buffer size through reflection.
 * It then records on the I/O scheduler whether that worked, under the preference key
 * is_cursor_patched. If the reflection fails, debug builds rethrow the exception, while other
 * builds log it and report it to analytics as a non-fatal error so that startup continues.
 */
package se.velrivik.livescore.application.task

import android.app.Application
import android.database.CursorWindow

import timber.log.Timber

import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.crashlytics.NonFatalError
import se.velrivik.livescore.core.application.ApplicationTask
import se.velrivik.livescore.features.BuildInfo
import se.velrivik.livescore.multiball.persistence.core.preferences.Preferences
import se.velrivik.livescore.schedulers.SchedulersFactory

class HackCursorWindowTask(
    private val buildInfo: BuildInfo,
    private val analyticsEngine: AnalyticsEngine,
    private val schedulers: SchedulersFactory,
    private val preferences: Preferences
) : ApplicationTask {

    override fun start(app: Application) {
        try {
            // Enlarges the CursorWindow buffer to 20 MB through reflection
            val field = CursorWindow::class.java.getDeclaredField("sCursorWindowSize").apply {
                isAccessible = true
            }
            // The receiver is null because the field is static, and the value set is 20 × 1024 ×
            // 1024 = 20,971,520 bytes.
            field.set(null, 20 * 1024 * 1024)

            schedulers.io().scheduleDirect {
                preferences.putBoolean("is_cursor_patched", true)
            }
        } catch (e: Exception) {
            schedulers.io().scheduleDirect {
                preferences.putBoolean("is_cursor_patched", false)
            }

            // In debug builds the exception leaves here, so the logging and tracking below only
            // run in other builds.
            if (buildInfo.isDebug) throw e

            Timber.d(e)
            analyticsEngine.track(NonFatalError(e))
        }
    }

}
