/*
 * Declares turning a possibly null data string into a DeepLink.
 */
package se.velrivik.livescore.screens.deeplink

interface DeepLinkActionFactory {
    fun getDeeplink(dataString: String?): DeepLink
}
