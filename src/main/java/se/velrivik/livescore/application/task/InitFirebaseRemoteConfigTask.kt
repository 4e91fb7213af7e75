/*
 * Application startup task that starts remote config by calling the service's init; the
 * Application argument is unused.
 */
package se.velrivik.livescore.application.task

import android.app.Application
import se.velrivik.livescore.core.application.ApplicationTask
import se.velrivik.livescore.remote_config.RemoteConfigService

class InitFirebaseRemoteConfigTask(
    private val remoteConfigService: RemoteConfigService
): ApplicationTask {

    override fun start(app: Application) {
        remoteConfigService.init()
    }

}
