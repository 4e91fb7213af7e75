package se.velrivik.livescore.profile

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import logging.Logger

/**
 * [BroadcastReceiver] to receive response of [SmsRetrieverClient] API and
 * depending on the scenario, initiate next steps.
 *
 * [onMessageReceived] - A lambda function, callback that would be invoked
 * when an OTP message is received, contains the whole SMS message body
 */

internal class OTPReceiver(
    val onMessageReceived: (msg: String) -> Unit
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Broadcasts with any other action, or without extras, are ignored.
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            intent.extras?.let { bundle ->
                val status = bundle[SmsRetriever.EXTRA_STATUS] as Status
                // Logged for every status, including ones that are then dropped.
                Logger.log("OTP code received with status ${CommonStatusCodes.getStatusCodeString(status.statusCode)}")
                // Only SUCCESS is acted on. Timeouts and other codes are ignored, and a success
                // with no message body is skipped.
                when (status.statusCode) {
                    CommonStatusCodes.SUCCESS ->
                        bundle.getString(SmsRetriever.EXTRA_SMS_MESSAGE)?.let {
                            onMessageReceived(it) // Pass the whole message body
                        }
                }
            }
        }
    }
}
