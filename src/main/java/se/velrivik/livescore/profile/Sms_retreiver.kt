/*
 * Listens for SMS Retriever broadcasts while the caller stays in composition and passes each
 * message's first line, reduced to digits, to onOTPReceived.
 */
package se.velrivik.livescore.profile

import android.content.IntentFilter
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext
import com.google.android.gms.auth.api.phone.SmsRetriever

@Composable
public fun listenForOTP(onOTPReceived: (String) -> Unit) {
  val context = LocalContext.current
  // The Unit key registers the receiver once and unregisters it when the composable leaves
  // composition.
  DisposableEffect(Unit) {
    val receiver = OTPReceiver {otpMessage->
      val otpCode = otpMessage.split("\n")[0] // Extract the OTP code from the message
      // For example, a first line of "Code: 12-34" becomes "1234".
      val cleanedCode = otpCode.replace(Regex("[^0-9]"), "")
      onOTPReceived(cleanedCode)
    }
    context.registerReceiver(
      receiver,
      IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
      SmsRetriever.SEND_PERMISSION,
      null
    )
    val client = SmsRetriever.getClient(context)
    client.startSmsRetriever()
    onDispose {
      context.unregisterReceiver(receiver)
    }
  }
}
