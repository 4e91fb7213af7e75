package se.velrivik.livescore.screens.match_list.datasource

import io.reactivex.Observable as q_2

import se.velrivik.livescore.screens.match_list.repository.MatchesNetworkResult

interface NetworkDataSource {

    fun getMatches(date: String): q_2<MatchesNetworkResult>

}
