/*
 * Turns a deep link into an Intent, or null if none applies.
 */
package se.velrivik.livescore.screens.deeplinking

import android.content.Intent
import se.velrivik.livescore.deeplinking.deeplink.DeepLink

interface DeepLinkingIntentFactory {
    fun getIntent(deepLink: DeepLink): Intent?
}
