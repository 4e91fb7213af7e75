/*
 * Describes one table row's statistics, team, promotion type and trend, all nullable and
 * defaulting to null.
 */
package se.velrivik.livescore.domain

/**
 * goalDiff is the only val, so unlike the other fields it can be set only at construction.
 */
data class TournamentTableEntry(
    var change: Int? = null,
    var draws: Int? = null,
    var games: Int? = null,
    val goalDiff: Int? = null,
    var goalsFor: Int? = null,
    var goalsAgainst: Int? = null,
    var losses: Int? = null,
    var points: Int? = null,
    var position: Int? = null,
    var promotionType: PromotionType? = null,
    var team: Team? = null,
    var trend: List<String>? = null,
    var wins: Int? = null
)
