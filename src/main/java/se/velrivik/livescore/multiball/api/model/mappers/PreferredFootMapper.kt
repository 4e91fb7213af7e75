/*
 * Maps an API preferred foot, possibly absent, to the domain value one to one.
 */
package se.velrivik.livescore.multiball.api.model.mappers

import se.velrivik.livescore.multiball.api.model.entities.PreferredFoot

internal fun PreferredFoot?.toDomain(): se.velrivik.livescore.domain.PreferredFoot {
    return when (this) {
        // An absent foot becomes UNKNOWN, so the result is never null.
        null -> se.velrivik.livescore.domain.PreferredFoot.UNKNOWN
        PreferredFoot.LEFT -> se.velrivik.livescore.domain.PreferredFoot.LEFT
        PreferredFoot.RIGHT -> se.velrivik.livescore.domain.PreferredFoot.RIGHT
        PreferredFoot.BOTH -> se.velrivik.livescore.domain.PreferredFoot.BOTH
    }
}
