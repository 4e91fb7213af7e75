package se.velrivik.livescore.model.remote

import io.reactivex.n

import retrofit2.http.Path
import retrofit2.x.f_2

import se.velrivik.livescore.multiball.api.model.response.LegacyLiveFeedResponse

interface MultiballProxyService {
    /**
     * Retrofit puts matchId into the {match_id} placeholder of the path.
     */
    @f_2("/v1/legacy/matches/{match_id}/live_feed")
    fun getLegacyLiveFeed(@Path("match_id") matchId: Long): n<LegacyLiveFeedResponse>
}
