/*
 * Contract for turning a link, given either as a Uri or as a string, into a DeepLink.
 */
package se.velrivik.livescore.deeplinking.deeplink

import android.net.Uri

interface DeepLinkFactory {
    fun getDeepLink(uri: Uri): DeepLink
    fun getDeepLink(uri: String): DeepLink
}
