/*
 * Retrofit GET call returning leaderboard odds or a NetworkError inside a Single.
 */
package se.velrivik.livescore.ad_system.api

import arrow.core.Either

import io.reactivex.Single

import se.velrivik.livescore.ad_system.api.model.entities.LeaderBoardWithOddsRemote
import se.velrivik.livescore.utils.network.NetworkError

import retrofit2.http.GET
import retrofit2.http.Url

interface LeaderBoardOddsService {

    @GET
    fun getOdds(
        @Url id: String,
    ): Single<Either<NetworkError, LeaderBoardWithOddsRemote>>
}
