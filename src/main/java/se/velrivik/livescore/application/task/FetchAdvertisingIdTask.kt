/*
 * Starts the advertising ID fetch from the ad data source at app start, subscribing without
 * handling its result or errors.
 */
package se.velrivik.livescore.application.task

import android.app.Application
import se.velrivik.livescore.core.application.ApplicationTask
import se.velrivik.livescore.model.remote.data_source.AdDataSource

class FetchAdvertisingIdTask(
    private val adDataSource: AdDataSource
) : ApplicationTask {

    override fun start(app: Application) {
        adDataSource.fetchAndroidAdvertisingId().subscribe()
    }
}
