/*
 * Converts the API entity's suspension reason into the domain enum, one constant to the constant
 * of the same name, so domain code never sees the API model type.
 */
package se.velrivik.livescore.multiball.api.model.mappers

import se.velrivik.livescore.domain.SuspensionReason
import se.velrivik.livescore.multiball.api.model.entities.SuspensionReason as EntitySuspensionReason

/**
 * The when has no else branch, so adding a constant to the entity type stops compilation until it
 * is mapped here; no value falls back to OTHER.
 */
fun EntitySuspensionReason.toDomain() = when (this) {
    EntitySuspensionReason.DISCIPLINARY_POINTS -> SuspensionReason.DISCIPLINARY_POINTS
    EntitySuspensionReason.STRAIGHT_RED_CARD -> SuspensionReason.STRAIGHT_RED_CARD
    EntitySuspensionReason.INDIRECT_RED_CARD -> SuspensionReason.INDIRECT_RED_CARD
    EntitySuspensionReason.DOPING -> SuspensionReason.DOPING
    EntitySuspensionReason.MISSED_DOPING_TEST -> SuspensionReason.MISSED_DOPING_TEST
    EntitySuspensionReason.MISCONDUCT -> SuspensionReason.MISCONDUCT
    EntitySuspensionReason.GAMBLING -> SuspensionReason.GAMBLING
    EntitySuspensionReason.RACISM_CHARGE -> SuspensionReason.RACISM_CHARGE
    EntitySuspensionReason.RACISM_ACCUSATION -> SuspensionReason.RACISM_ACCUSATION
    EntitySuspensionReason.MATCH_FIXING -> SuspensionReason.MATCH_FIXING
    EntitySuspensionReason.POLICE_INVESTIGATION -> SuspensionReason.POLICE_INVESTIGATION
    EntitySuspensionReason.PRISON -> SuspensionReason.PRISON
    EntitySuspensionReason.ON_LOAN -> SuspensionReason.ON_LOAN
    EntitySuspensionReason.OTHER -> SuspensionReason.OTHER
}
