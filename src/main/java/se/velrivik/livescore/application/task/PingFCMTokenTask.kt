/*
 * Start-up task that passes its subscription service and preferences to pingIfNecessary, which
 * either refreshes the push token or pings the server.
 */
package se.velrivik.livescore.application.task

import android.app.Application
import android.content.SharedPreferences
import se.velrivik.livescore.core.application.ApplicationTask
import se.velrivik.livescore.service.SubscriptionService

class PingFCMTokenTask(
        val subscriptionService: SubscriptionService,
        val settings: SharedPreferences
) : ApplicationTask {

    override fun start(app: Application) {
        pingIfNecessary(app, subscriptionService, settings)
    }

}
