/*
 * Opens a resolved deep link and returns whether it was opened.
 */
package se.velrivik.livescore.deeplinking

import se.velrivik.livescore.deeplinking.deeplink.DeepLink

interface DeepLinkRouter {
    fun openDeepLink(deepLink: DeepLink): Boolean
}
