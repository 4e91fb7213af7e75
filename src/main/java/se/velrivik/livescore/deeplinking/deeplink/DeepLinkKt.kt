package se.velrivik.livescore.deeplinking.deeplink

import android.net.Uri

// Version comes from a "v<number>" path segment, else from such a query parameter, else 1
internal fun Uri.extractDeepLinkVersion() =
            pathSegments.firstOrNull { it matches Regex("^v[0-9]*$") }?.extractVersionNumber() ?:
            queryParameterNames.firstOrNull { it matches Regex("^v[0-9]*$") }?.extractVersionNumber() ?:
            1

/**
 * Drops the leading "v", so "v12" gives 12. The regex allows only digits after it.
 */
private fun String.extractVersionNumber() = drop(1).toInt()
