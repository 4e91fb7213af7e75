package se.velrivik.livescore.multiball.persistence.core.database.mappers

import se.velrivik.livescore.domain.MatchContract
import se.velrivik.livescore.domain.MatchToFollowBundle
import se.velrivik.livescore.multiball.persistence.core.database.entities.FollowedMatch

/**
 * The bundle's creationTime becomes the follow time.
 */
internal fun MatchToFollowBundle.toFollowedMatch(): FollowedMatch = FollowedMatch(
    matchId = id,
    followedAtMillis = creationTime,
    kickoffAtMillis = kickoffAt
)

/**
 * The follow time is supplied by the caller rather than taken from the match.
 */
internal fun MatchContract.toFollowedMatch(creationMillis: Long) = FollowedMatch(
    matchId = id,
    followedAtMillis = creationMillis,
    kickoffAtMillis = kickoffAtInMs
)
