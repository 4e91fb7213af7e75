package se.velrivik.livescore.multiball.api.model.mappers

import se.velrivik.livescore.multiball.api.model.entities.ExpectedReturnType

/**
 * The mapping is one to one by name. Adding an API constant without a domain counterpart is a
 * compile error, because this when has no else branch.
 */
fun ExpectedReturnType.toDomain() = when (this) {
    ExpectedReturnType.UNKNOWN -> se.velrivik.livescore.domain.ExpectedReturnType.UNKNOWN
    ExpectedReturnType.BACK_IN_TRAINING -> se.velrivik.livescore.domain.ExpectedReturnType.BACK_IN_TRAINING
    ExpectedReturnType.ESTIMATED_DATE -> se.velrivik.livescore.domain.ExpectedReturnType.ESTIMATED_DATE
    ExpectedReturnType.DAY_TO_DAY -> se.velrivik.livescore.domain.ExpectedReturnType.DAY_TO_DAY
    ExpectedReturnType.AFTER_SEASON -> se.velrivik.livescore.domain.ExpectedReturnType.AFTER_SEASON
}
