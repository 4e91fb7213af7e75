/*
 * Runs one of three actions when a dialog button is clicked, picked by the kind byte given at
 * construction; any unknown kind falls back to clearing the owner's k flag.
 */
package unnamed

import ads_mobile_sdk.rf0
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle

class DialogClickListener(
    val owner: rf0,
    val kind: Byte
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0.toByte() -> owner.k.set(false)
            1.toByte() -> rf0.`b$1`(owner)
            2.toByte() -> {
                val launcher = owner.g_2
                val browserUrl = rf0.q
                val intent = Intent("android.intent.action.VIEW", browserUrl)
                val extras = Bundle().apply {
                    // The session extra is present but null, alongside the browser application id,
                    // so the VIEW intent asks for a custom tab with no session.
                    putBinder("android.support.customtabs.extra.SESSION", null)
                    putString("com.android.browser.application_id", owner.p)
                }
                intent.putExtras(extras)
                launcher.a(intent)
            }
            else -> owner.k.set(false)
        }
    }
}
