/*
 * Creates FollowedMatch rows that hold only a match id, a creation time and a kickoff time, built
 * from either a follow bundle or a full match.
 */
package se.velrivik.livescore.multiball.persistence.core.database.mappers

import se.velrivik.livescore.domain.MatchContract
import se.velrivik.livescore.domain.MatchToFollowBundle
import se.velrivik.livescore.multiball.persistence.core.database.entities.FollowedMatch

internal fun MatchToFollowBundle.toFollowedMatch(): FollowedMatch = FollowedMatch(
    id = id,
    creationTime = creationTime,
    kickoffAt = kickoffAt
)

/**
 * The creation time comes from the caller, and kickoffAt takes the match's millisecond kickoff
 * value.
 */
internal fun MatchContract.toFollowedMatch(creationMillis: Long) = FollowedMatch(
    id = id,
    creationTime = creationMillis,
    kickoffAt = kickoffAtInMs
)
