/*
 * Converts player positions between the domain enum and the legacy API enum in both directions.
 * ATTACKER maps to FORWARD, and the domain UNKNOWN is represented as a null API value.
 */
package se.velrivik.livescore.legacy.api.model.mappers

import se.velrivik.livescore.domain.Position
import se.velrivik.livescore.legacy.api.model.entities.PlayerPosition

/**
 * UNKNOWN has no API constant, so this returns null for it.
 */
fun Position.fromDomain(): PlayerPosition? = when (this) {
    Position.GOALKEEPER -> PlayerPosition.GOALKEEPER
    Position.DEFENDER -> PlayerPosition.DEFENDER
    Position.MIDFIELDER -> PlayerPosition.MIDFIELDER
    Position.ATTACKER -> PlayerPosition.FORWARD
    Position.UNKNOWN -> null
}

fun PlayerPosition?.toDomain() = when (this) {
    PlayerPosition.GOALKEEPER -> Position.GOALKEEPER
    PlayerPosition.DEFENDER -> Position.DEFENDER
    PlayerPosition.MIDFIELDER -> Position.MIDFIELDER
    PlayerPosition.FORWARD -> Position.ATTACKER
    null -> Position.UNKNOWN
}
