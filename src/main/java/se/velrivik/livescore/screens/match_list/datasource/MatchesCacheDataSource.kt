package se.velrivik.livescore.screens.match_list.datasource

import io.reactivex.Completable as a_2
import io.reactivex.Observable as q_2

import se.velrivik.livescore.domain.Match
import se.velrivik.livescore.screens.match_list.repository.MatchesCacheResult

/**
 * Entries are keyed by a date string. getMatches is meant to return one lookup, while
 * observeMatches stays subscribed to storage.
 */
interface MatchesCacheDataSource {

    fun getMatches(date: String): q_2<MatchesCacheResult>
    fun observeMatches(date: String): q_2<MatchesCacheResult>
    fun saveMatches(date: String, matches: List<Match>, tvListingsCount: Int): a_2

}
