/*
 * Models a network fetch outcome: Success carries matches and the TV listings count, SuccessMarker
 * records success without data, and errors split into Io, Http and Unknown.
 */
package se.velrivik.livescore.screens.match_list.repository

import se.velrivik.livescore.domain.Match

sealed class MatchesNetworkResult {

  data class Success(
      val list: List<Match>,
      val tvListingsCount: Int
  ) : MatchesNetworkResult()

  object SuccessMarker : MatchesNetworkResult()

  sealed class Error : MatchesNetworkResult() {

    abstract val error: Throwable

    data class Io(override val error: Throwable) : Error()

    data class Http(override val error: Throwable) : Error()

    data class Unknown(override val error: Throwable) : Error()
  }
}
