/*
 * Pairs an odds load result with the set of chosen outcomes.
 */
package se.velrivik.livescore.screens.match_list.interactor

import se.velrivik.livescore.domain.odds.ChosenOutcome

data class OddsHolder(
    val result: OddsResult,
    val chosen: Set<ChosenOutcome>,
)
