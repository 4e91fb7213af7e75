/*
 * Holds one bet builder snapshot: visibility, pick count, combined odds, link.
 */
package se.velrivik.livescore.ad_system.targeted_odds.repository

data class BetBuilderState(
    val isShown: Boolean,
    val oddsCounter: Int,
    val currentOddsChances: String,
    val betBuilderUrl: String?
)
