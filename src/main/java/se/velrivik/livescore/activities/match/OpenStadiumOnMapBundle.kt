/*
 * Carries stadium coordinates plus optional stadium text for opening a map.
 */
package se.velrivik.livescore.activities.match

import se.velrivik.livescore.domain.Coordinates

data class OpenStadiumOnMapBundle(
    val coordinates: Coordinates,
    val stadiumInfo: String?
)
