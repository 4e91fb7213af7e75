package se.velrivik.livescore.screens.calendar.repository

import se.velrivik.livescore.domain.Match

/**
 * A day's matches as the network fetch ended: the matches, or the kind of failure with its cause.
 */
sealed class MatchesNetworkResult {

    data class Success(val list: List<Match>) : MatchesNetworkResult()

    sealed class Error : MatchesNetworkResult() {

        abstract val error: Throwable

        data class Io(override val error: Throwable) : Error()

        data class Http(override val error: Throwable) : Error()

        data class Unknown(override val error: Throwable) : Error()
    }
}
