/*
 * Maps a remote odds row into the domain type, filling a missing price and name with defaults.
 */
package se.velrivik.livescore.ad_system.api.model.mappers

import se.velrivik.livescore.ad_system.api.model.entities.LeaderBoardRowWithOddsRemote
import se.velrivik.livescore.domain.ads.LeaderBoardRowWithOdds

fun LeaderBoardRowWithOddsRemote.toDomain(): LeaderBoardRowWithOdds = LeaderBoardRowWithOdds(
    playerId,
    outcomeId,
    odds ?: 0.0,
    name.orEmpty()
)
