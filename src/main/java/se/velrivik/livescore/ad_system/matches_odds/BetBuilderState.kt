/*
 * Snapshot of the bet-builder bar state, as built by MatchesOddsStorage.
 */
package se.velrivik.livescore.ad_system.matches_odds

data class BetBuilderState(
        val isShown: Boolean,
        val oddsCounter: Int,
        val currentOddsChances: String,
        val betBuilderUrl: String?
)
