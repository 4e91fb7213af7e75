/*
 * Mode 0 takes the user id from the loaded app config and hands it to Sentry, to private shared
 * preferences and to telemetry. Any other mode collects the app's event stream into an ad load
 * collector and suspends while that collection runs.
 */
package unnamed

import android.content.Context
import io.sentry.Sentry
import unnamed.User

class UserIdSyncLambda(private val mode: Byte, private val appServices: AppServices) {

    suspend operator fun invoke(scope: CoroutineScope) {
        when (mode.toInt()) {
            0 -> {
                val user = AppUtilsKt.loadAppConfig(appServices)
                val context = appServices.context

                val sentryUser = User()
                sentryUser.id = user.userId
                Sentry.setUser(sentryUser)

                // apply saves the preferences asynchronously, so the id may not be on disk yet
                // when the telemetry event is recorded.
                context.getSharedPreferences("user_id", Context.MODE_PRIVATE)
                    .edit()
                    .putString("id", user.userId)
                    .apply()
                Telemetry.recordEvent("User ready: ${user.userId}")
            }
            else -> {
                val flow = CoroutineUtils.toFlow(ChannelStateForwarder(appServices.events.stream, 2))
                val collector = AdLoadCollector(appServices, 1)
                flow.collect(collector)
            }
        }
    }
}
