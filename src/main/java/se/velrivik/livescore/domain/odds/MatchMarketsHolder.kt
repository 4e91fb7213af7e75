/*
 * Pairs a match id with its markets; the list may be empty.
 */
package se.velrivik.livescore.domain.odds

public data class MatchMarketsHolder(val matchId: Long, val markets: List<MatchMarket>)
