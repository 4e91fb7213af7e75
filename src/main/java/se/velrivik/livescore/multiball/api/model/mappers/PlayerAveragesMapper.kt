/*
 * Maps optional player averages to the domain type; a null source gives null rating and passes.
 */
package se.velrivik.livescore.multiball.api.model.mappers

import se.velrivik.livescore.multiball.api.model.entities.PlayerAverages

fun PlayerAverages?.toDomain(): se.velrivik.livescore.domain.PlayerAverages {
    return se.velrivik.livescore.domain.PlayerAverages(this?.rating, this?.passes)
}
