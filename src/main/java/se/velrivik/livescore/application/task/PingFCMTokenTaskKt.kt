/*
 * Keeps the server's copy of the Firebase push token current at start-up. If notifications are on
 * and a token is stored, a background AsyncTask fetches the current token and registers it only if
 * it differs. The last ping time is saved once that task finishes, whether or not anything was
 * registered. Otherwise the server is pinged only when the settings say a ping is due.
 */
@file:JvmName("PingFCMTokenTaskKt")

package se.velrivik.livescore.application.task

import android.app.Application
import android.content.SharedPreferences
import android.os.AsyncTask
import com.google.firebase.iid.FirebaseInstanceId
import java.io.IOException
import java.util.Date
import se.velrivik.livescore.SettingsHelper as AppSettings
import se.velrivik.livescore.service.SubscriptionService
import se.velrivik.livescore.settings.SettingsHelper
import timber.log.Timber

fun pingIfNecessary(
    app: Application,
    subscriptionService: SubscriptionService,
    settings: SharedPreferences
) {
    // The user's notifications switch, and the push token the "gcm" file keeps.
    val pushNotificationsEnabled = SettingsHelper.isNotificationsEnabled(settings)
    val token = SettingsHelper.getRegistrationId(app)
    // Both must hold; if either fails, the refresh is skipped and only the ping-due check runs.
    if (token != null && pushNotificationsEnabled) {
        object : AsyncTask<Void, Void, String?>() {
            override fun doInBackground(vararg params: Void?): String? {
                return try {
                    val instanceID = FirebaseInstanceId.getInstance()
                    // Runs in doInBackground, off the main thread; an IOException is logged and
                    // gives null, which onPostExecute treats as no new token.
                    instanceID.getToken("YOUR_FCM_SENDER_ID", "FCM")
                } catch (e: IOException) {
                    Timber.tag("fcm").e(e, "pingIfNecessary error method")
                    null
                }

            }

            override fun onPostExecute(newToken: String?) {
                super.onPostExecute(newToken)
                // Example: stored "a", fetched "b" registers "b" and sets the sent flag; fetched
                // "a" or null registers nothing.
                if (newToken != null && token != newToken) {
                    subscriptionService.register(newToken)
                    AppSettings.setSentTokenToServer(settings, true)
                }
                AppSettings.setLastPingTime(settings, Date().time)
            }
        }.execute()
    } else if (AppSettings.shouldPingServer(settings)) {
        subscriptionService.ping(token)
    }
}
