/*
 * Calls the time provider's now once on an io scheduler thread at start-up and discards the value,
 * so any first-call work happens off the calling thread.
 */
package se.velrivik.livescore.application.task

import android.app.Application
import se.velrivik.livescore.core.application.ApplicationTask
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.time.TimeProvider

class InitAndroidThreeTenTask(
    private val timeProvider: TimeProvider,
    private val schedulers: SchedulersFactory
) : ApplicationTask {

    override fun start(app: Application) {
        schedulers.io().scheduleDirect {
            timeProvider.now()
        }
    }
}
