/*
 * Outcomes of an odds load: the empty Init, Success with or without the markets per match id, and
 * Error carrying the cause.
 */
package se.velrivik.livescore.screens.match_list.interactor

import se.velrivik.livescore.domain.odds.MatchMarket

sealed class OddsResult {
    object Init : OddsResult()

    sealed class Success : OddsResult() {
        /**
         * Filled from the x-match-count response header, which defaults to 0 when it is missing or
         * not a number.
         */
        abstract val count: Int

        data class Odds(
            override val count: Int,
            val matchMarkets: Map<Long, List<MatchMarket>>,
        ) : Success()

        data class OddsHeaders(
            override val count: Int,
        ) : Success()
    }

    data class Error(val throwable: Throwable) : OddsResult()
}
