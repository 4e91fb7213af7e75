@file:JvmName("MatchInfoRouterKt")

package se.velrivik.livescore.activities.match.matchInfo

import android.net.Uri
import se.velrivik.livescore.domain.Coordinates

/**
 * Converts coordinates and stadium name into geo format uri string
 * @return e.g. "geo:<latitude>,<longitude>?q=<stadium name>", without the query when no name is given
 */
fun Coordinates.asGeoEncodedString(stadiumName: String?): String =
    if (stadiumName.isNullOrEmpty()) {
        // A null or empty name gives the bare form. For example, 59.3 and 18.1 give
        // "geo:59.3,18.1".
        String.format(
            "geo:%s,%s",
            latitude,
            longitude
        )
    } else {
        // The name goes into the query URI-encoded. For example, "Arena" gives
        // "geo:59.3,18.1?q=Arena".
        String.format(
            "geo:%s,%s?q=%s",
            latitude,
            longitude,
            Uri.encode(stadiumName)
        )
    }
