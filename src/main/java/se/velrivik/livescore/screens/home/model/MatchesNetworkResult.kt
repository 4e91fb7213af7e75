/*
 * Outcome of a matches load: a success with team and player match maps, a success with no data, or
 * an error split into Http, Io and Unknown cases.
 */
package se.velrivik.livescore.screens.home.model

import se.velrivik.livescore.domain.Match

sealed class MatchesNetworkResult {

    internal data class Success(
        val teamsMatches: Map<Long, List<Match>>,
        val playersMatches: Map<Long, List<Match>>,
    ) : MatchesNetworkResult()

    /**
     * Signals success without carrying any match maps.
     */
    internal object SuccessMarker : MatchesNetworkResult()

    internal sealed class Error : MatchesNetworkResult() {

        abstract val error: Throwable

        internal data class Http(
            override val error: Throwable,
        ) : Error()

        internal data class Io(
            override val error: Throwable,
        ) : Error()

        internal data class Unknown(
            override val error: Throwable,
        ) : Error()
    }
}
