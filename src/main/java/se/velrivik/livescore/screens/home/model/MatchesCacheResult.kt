/*
 * Outcome of reading cached matches: a success holds team and player match lists in maps keyed by
 * Long, while errors separate an empty cache from any other failure.
 */
package se.velrivik.livescore.screens.home.model

import se.velrivik.livescore.domain.Match
import se.velrivik.livescore.screens.home.datasource.MatchesEmptyCacheException

sealed class MatchesCacheResult {

    internal data class Success(
        val teamsMatches: Map<Long, List<Match>>,
        val playersMatches: Map<Long, List<Match>>,
    ) : MatchesCacheResult()

    internal sealed class Error : MatchesCacheResult() {

        abstract val error: Throwable

        /**
         * Narrows error to MatchesEmptyCacheException, so an empty cache can be told apart by type
         * alone.
         */
        internal data class EmptyCache(
            override val error: MatchesEmptyCacheException,
        ) : Error()

        internal data class Unknown(
            override val error: Throwable,
        ) : Error()
    }
}
