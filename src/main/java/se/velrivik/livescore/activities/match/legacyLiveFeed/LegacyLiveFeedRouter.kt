/*
 * Declares the map-opening route and builds geo URIs from coordinates with an optional label.
 */
package se.velrivik.livescore.activities.match.legacyLiveFeed

import android.net.Uri
import se.velrivik.livescore.domain.MapCoordinates

interface LegacyLiveFeedRouter {
    fun openMap(mapPin: Pair<MapCoordinates, String?>)
}

fun MapCoordinates.asGeoEncodedString(qString: String?): String =
    when {
        // The label is URI-encoded into the q parameter; an empty latitude or longitude yields an
        // empty string instead.
        latitude.isNotEmpty() && longitude.isNotEmpty() && !qString.isNullOrEmpty() -> "geo:$latitude,$longitude?q=${Uri.encode(qString)}"
        latitude.isNotEmpty() && longitude.isNotEmpty() && qString.isNullOrEmpty() -> "geo:$latitude,$longitude"
        else -> ""

    }
