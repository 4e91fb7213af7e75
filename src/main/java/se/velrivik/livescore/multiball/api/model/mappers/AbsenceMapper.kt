/*
 * Converts an API absence into a domain absence, mapping its type, reason and optional expected
 * return; the list form maps each element in order.
 */
package se.velrivik.livescore.multiball.api.model.mappers

import se.velrivik.livescore.multiball.api.model.entities.Absence

fun Absence.toDomain() = se.velrivik.livescore.domain.Absence(
    type.toDomain(),
    reason.toDomain(),
    displayReason,
    expectedReturn?.toDomain(),
    occurredOn,
    updatedAt.millis
)

fun List<Absence>.toDomain() = map { it.toDomain() }
