package se.velrivik.livescore.time

import android.app.Application

import se.velrivik.livescore.core.application.ApplicationTask
import se.velrivik.livescore.schedulers.SchedulersFactory

class InitAndroidThreeTenTask(private val timeProvider: TimeProvider, private val schedulers: SchedulersFactory) : ApplicationTask {

    override fun start(app: Application) {
        // Calls now() once on the io scheduler so the time provider gets initialized off the calling thread
        schedulers.io().scheduleDirect {
            // The returned time is discarded; only making the call matters here.
            timeProvider.now()
        }
    }
}
