/*
 * A click callback that asks the held context to share the fixed app download link each time it
 * runs.
 */
package se.velrivik.livescore.profile.ui.root.authorized

import android.content.Context
import se.velrivik.livescore.profile.platform.shareLink

internal class ShareAppLinkAction(private val context: Context) : () -> Unit {

    override fun invoke() {
        context.shareLink("https://links.example/download-app")
    }
}
