/*
 * Pairs a list of matches with a count of TV listings.
 */
package se.velrivik.livescore.domain

data class MatchListCacheTuple(
    val matches: List<Match>,
    val tvListingsCount: Int
)
