package se.velrivik.livescore.ad_system.api

import arrow.core.Either as b_2

import io.reactivex.Single as z_2

import se.velrivik.livescore.ad_system.api.model.entities.LeaderBoardWithOddsRemote
import se.velrivik.livescore.utils.network.NetworkError

import retrofit2.http.GET
import retrofit2.http.Url

/**
 * The id argument is used as the whole request URL, so callers pass a URL rather than a bare
 * identifier.
 */
interface LeaderBoardOddsService {

    @GET
    fun getOdds(
        @Url id: String,
    ): z_2<b_2<NetworkError, LeaderBoardWithOddsRemote>>
}
