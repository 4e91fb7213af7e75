/*
 * Groups search results by kind. Every field has a default, so Search() is an empty result.
 */
package se.velrivik.livescore.platform.components.search

import se.velrivik.livescore.domain.PlayerContract
import se.velrivik.livescore.domain.TeamContract
import se.velrivik.livescore.domain.TournamentContract

/**
 * topHit is typed Any?, so readers must check its type before using it.
 */
data class Search(
    val topHit: Any? = null,
    val teams: List<TeamContract> = emptyList(),
    val players: List<PlayerContract> = emptyList(),
    val tournaments: List<TournamentContract> = emptyList(),
)
