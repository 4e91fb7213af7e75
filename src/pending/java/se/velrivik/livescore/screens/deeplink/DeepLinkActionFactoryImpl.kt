/*
 * Parses an intent's data string as a URI and picks the DeepLink type from its host.
 */
package se.velrivik.livescore.screens.deeplink

import android.content.SharedPreferences
import android.net.Uri

class DeepLinkActionFactoryImpl(val settings: SharedPreferences) : DeepLinkActionFactory {

    override fun getDeeplink(dataString: String?): DeepLink {
        if (dataString == null) {
            throw Exception("Intent data string is null")
        }
        val uri = Uri.parse(dataString)
        // A missing host becomes empty text; any action other than SET_LOCALE or SHOW_TEAM throws,
        // as does a null data string.
        return when (DeepLinkAction.fromString(uri.host ?: "")) {
            DeepLinkAction.SET_LOCALE -> CustomLocaleDeepLink(uri, settings)
            DeepLinkAction.SHOW_TEAM -> TeamDeepLink(uri)
            else -> throw Exception("Unknown deeplink action: ${uri.host}")
        }
    }
}
