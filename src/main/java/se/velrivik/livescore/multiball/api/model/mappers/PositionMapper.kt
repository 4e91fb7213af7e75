/*
 * Maps an API playing position, which may be absent, to the domain position.
 */
package se.velrivik.livescore.multiball.api.model.mappers

import se.velrivik.livescore.multiball.api.model.entities.Position

internal fun Position?.toDomain(): se.velrivik.livescore.domain.Position {
    return when (this) {
        // A missing position becomes UNKNOWN rather than null, so the result is never null.
        null -> se.velrivik.livescore.domain.Position.UNKNOWN
        Position.GOALKEEPER -> se.velrivik.livescore.domain.Position.GOALKEEPER
        Position.DEFENDER -> se.velrivik.livescore.domain.Position.DEFENDER
        Position.MIDFIELDER -> se.velrivik.livescore.domain.Position.MIDFIELDER
        Position.ATTACKER -> se.velrivik.livescore.domain.Position.ATTACKER
        // FORWARD and ATTACKER both become ATTACKER, so this mapping cannot be reversed.
        Position.FORWARD -> se.velrivik.livescore.domain.Position.ATTACKER
    }
}
