/*
 * Turns a match into a MATCH-typed ContextualEntity: teams named A and B give the name "A vs. B",
 * and its status maps directly to the state.
 */
@file:JvmName("ContextualEntityKt")

package se.velrivik.livescore.domain

fun MatchContract.toContextualEntity() = ContextualEntity(
    id = id,
    name = ContextualEntity.getNameForMatch(homeTeam.name, awayTeam.name),
    type = ContextEntityType.MATCH,
    state = status.toContextEntityState(),
)

fun MatchStatus.toContextEntityState() = when (this) {
    MatchStatus.BEFORE -> ContextEntityState.BEFORE
    MatchStatus.LIVE -> ContextEntityState.LIVE
    MatchStatus.AFTER -> ContextEntityState.AFTER
}
