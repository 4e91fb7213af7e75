/*
 * Models a cache read outcome: a success carries the match list with its TV listings count, and
 * errors separate an empty cache from any other failure.
 */
package se.velrivik.livescore.screens.match_list.repository

import se.velrivik.livescore.domain.Match
import se.velrivik.livescore.screens.match_list.datasource.MatchesEmptyCacheException

sealed class MatchesCacheResult {

  data class Success(
      val list: List<Match>,
      val tvListingsCount: Int
  ) : MatchesCacheResult()

  sealed class Error : MatchesCacheResult() {

    abstract val error: Throwable

    data class EmptyCache(override val error: MatchesEmptyCacheException) : Error()

    data class Unknown(override val error: Throwable) : Error()
  }
}
