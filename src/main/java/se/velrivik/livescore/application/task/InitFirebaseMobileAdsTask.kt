/*
 * Configures and starts the Google Mobile Ads SDK at application startup, posting the work to a
 * main-thread coroutine scope owned by the task. A non-empty test device id from features is
 * registered before initialize runs.
 */
package se.velrivik.livescore.application.task

import android.app.Application
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import se.velrivik.livescore.core.application.ApplicationTask
import se.velrivik.livescore.features.local.Features

class InitFirebaseMobileAdsTask(
    private val features: Features
) : ApplicationTask {

    private val scope = MainScope()

    override fun start(app: Application) {
        scope.launch {
            initializeMobileAds(app, features.gamTestDeviceId.value)
        }
    }

}

private fun initializeMobileAds(application: Application, testDeviceId: String) {
    MobileAds.setRequestConfiguration(RequestConfiguration.Builder().apply {
        // An empty id adds no test device to the request configuration.
        if (testDeviceId.isNotEmpty()) {
            val testDeviceIds = listOf(testDeviceId)
            setTestDeviceIds(testDeviceIds)
        }
    }.build())
    MobileAds.initialize(application)
}
