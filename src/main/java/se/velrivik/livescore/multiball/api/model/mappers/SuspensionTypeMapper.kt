/*
 * Translates the API suspension type into the domain type, constant for constant.
 */
package se.velrivik.livescore.multiball.api.model.mappers

import se.velrivik.livescore.domain.SuspensionType
import se.velrivik.livescore.multiball.api.model.entities.SuspensionType as EntitySuspensionType

/**
 * Having no else branch, a new entity constant fails compilation until mapped here.
 */
fun EntitySuspensionType.toDomain() = when (this) {
    EntitySuspensionType.PERIOD -> SuspensionType.PERIOD
    EntitySuspensionType.TOURNAMENTS -> SuspensionType.TOURNAMENTS
    EntitySuspensionType.OTHER -> SuspensionType.OTHER
}
