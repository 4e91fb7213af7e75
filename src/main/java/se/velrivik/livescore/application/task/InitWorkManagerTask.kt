/*
 * Gets the WorkManager from its provider on the io scheduler, so application start does not block
 * on creating it and the start method returns at once.
 */
package se.velrivik.livescore.application.task

import android.app.Application

import androidx.work.WorkManager

import se.velrivik.livescore.core.application.ApplicationTask
import se.velrivik.livescore.schedulers.SchedulersFactory

class InitWorkManagerTask(
    private val workManagerProvider: () -> WorkManager,
    private val schedulers: SchedulersFactory
) : ApplicationTask {

    override fun start(app: Application) {
        // Obtains the WorkManager on the io scheduler.
        schedulers.io().scheduleDirect { workManagerProvider.invoke() }
    }
}
