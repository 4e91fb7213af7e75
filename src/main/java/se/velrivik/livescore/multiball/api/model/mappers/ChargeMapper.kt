/*
 * Translates the entities Charge enum into the domain Charge enum with one explicit branch per
 * constant; since the when is exhaustive, a new entities constant without a branch stops
 * compilation.
 */
package se.velrivik.livescore.multiball.api.model.mappers

import se.velrivik.livescore.multiball.api.model.entities.Charge

internal fun Charge.toDomain(): se.velrivik.livescore.domain.Charge = when (this) {
    Charge.DISCIPLINARY_POINTS -> se.velrivik.livescore.domain.Charge.DISCIPLINARY_POINTS
    Charge.DISCIPLINARY_REASONS -> se.velrivik.livescore.domain.Charge.DISCIPLINARY_REASONS
    Charge.RED_CARD_2ND_YELLOW -> se.velrivik.livescore.domain.Charge.RED_CARD_2ND_YELLOW
    Charge.RED_CARD_DIRECT -> se.velrivik.livescore.domain.Charge.RED_CARD_DIRECT
    Charge.UNKNOWN -> se.velrivik.livescore.domain.Charge.UNKNOWN
}
