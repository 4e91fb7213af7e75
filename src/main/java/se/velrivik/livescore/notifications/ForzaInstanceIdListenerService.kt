/*
 * Handles a refreshed Firebase instance-id token by handing it to Intercom, clearing the saved
 * token-sent flag and starting RegistrationIntentService so registration runs again.
 */
package se.velrivik.livescore.notifications

import android.content.Intent

import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.FirebaseInstanceIdService

import io.intercom.android.sdk.push.IntercomPushClient

import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.misc.ForzaLogger
import se.velrivik.livescore.SettingsHelper

class ForzaInstanceIdListenerService : FirebaseInstanceIdService() {

    private val intercomPushClient = IntercomPushClient()

    override fun onTokenRefresh() {
        val token = FirebaseInstanceId.getInstance().token
        // Firebase may not have a token yet, and then Intercom gets nothing.
        if (token != null) {
            intercomPushClient.sendTokenToIntercom(application, token)
        }
        // Clearing the flag before the service starts marks the new token as not yet sent to the
        // server.
        SettingsHelper.setSentTokenToServer((application as ForzaApplication).getSettings(), false)
        ForzaLogger.log("GCM", "onTokenRefresh: " + RegistrationIntentService.getStoredToken(this))
        startService(Intent(this, RegistrationIntentService::class.java))
    }
}
