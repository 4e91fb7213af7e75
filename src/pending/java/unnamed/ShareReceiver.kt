/*
 * Handles a share broadcast. It records activity with Telemetry and, when a context is given,
 * unregisters itself at once. It then reads the referrer, type and chosen component from the
 * extras. Handling stops early if the intent is missing, its action does not match, it has no
 * extras or it has no type.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle

object ShareReceiver : BroadcastReceiver() {
    private const val SHARE_ACTION = "com.zenromex.platform.ACTION_SHARE"
    private const val EXTRA_REFERRER = "com.zenromex.platform.EXTRA_REFERRER"
    private const val EXTRA_TYPE = "com.zenromex.platform.EXTRA_TYPE"

    override fun onReceive(
        context: Context?,
        intent: Intent?
    ) {
        Telemetry.markActive("broadcast:share_text")
        if (context == null) return
        // Unregistering comes before the intent is checked, so even a broadcast with another
        // action ends the registration.
        context.unregisterReceiver(this)

        if (intent == null || intent.action != SHARE_ACTION) return
        val extras: Bundle = intent.extras ?: return

        @Suppress("UnusedVariable")
        val referrer: String? = extras.getString(EXTRA_REFERRER)

        @Suppress("UnusedVariable")
        val type: String = extras.getString(EXTRA_TYPE) ?: return

        // API level 33 added the typed getParcelable overload; older levels fall back to the
        // deprecated untyped one.
        @Suppress("UnusedVariable")
        val selectedComponent: ComponentName? =
            if (Build.VERSION.SDK_INT >= 33) {
                extras.getParcelable(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName::class.java)
            } else {
                @Suppress("DEPRECATION")
                extras.getParcelable(Intent.EXTRA_CHOSEN_COMPONENT)
            }
    }
}
