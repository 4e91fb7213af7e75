/*
 * Maps each of the three API absence types to the domain constant of the same name; the exhaustive
 * when stops compilation if a type is added without a branch.
 */
package se.velrivik.livescore.multiball.api.model.mappers

import se.velrivik.livescore.multiball.api.model.entities.AbsenceType

fun AbsenceType.toDomain() = when (this) {
    AbsenceType.INJURY -> se.velrivik.livescore.domain.AbsenceType.INJURY
    AbsenceType.SICKNESS -> se.velrivik.livescore.domain.AbsenceType.SICKNESS
    AbsenceType.OTHER -> se.velrivik.livescore.domain.AbsenceType.OTHER
}
