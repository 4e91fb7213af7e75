/*
 * Maps API suspensions, one at a time or as a list, into domain suspensions, reading times through
 * their millis value.
 */
package se.velrivik.livescore.multiball.api.model.mappers

import se.velrivik.livescore.multiball.api.model.entities.Suspension
import se.velrivik.livescore.multiball.api.model.entities.templates.ImageTemplates

/**
 * suspendedUntil is optional and becomes null when absent, but updatedAt is read directly.
 * Upcoming matches reuse the caller's baseUrl and templates.
 */
internal fun Suspension.toDomain(baseUrl: String, templates: ImageTemplates?) =
    se.velrivik.livescore.domain.Suspension(
        type = type?.toDomain(),
        totalMatchesLeft = totalMatchesLeft,
        upcomingMatches = upcomingMatches?.toDomain(baseUrl, templates),
        suspendedUntilInMs = suspendedUntil?.millis,
        reason = reason.toDomain(),
        displayReason = displayReason,
        updatedAt = updatedAt.millis
    )

internal fun List<Suspension>.toDomain(baseUrl: String, templates: ImageTemplates?): List<se.velrivik.livescore.domain.Suspension> {
    return map { it.toDomain(baseUrl, templates) }
}
