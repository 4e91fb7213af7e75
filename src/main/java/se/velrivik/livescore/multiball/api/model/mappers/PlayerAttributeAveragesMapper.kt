/*
 * Builds averages from the first two entries of a non-null list, so such a list needs at least
 * two, or returns null.
 */
package se.velrivik.livescore.multiball.api.model.mappers

import se.velrivik.livescore.domain.PlayerAttributeAverages

fun List<Float>?.toDomain(): PlayerAttributeAverages? {
  if (this == null) return null
  return PlayerAttributeAverages(this[0], this[1])
}
