/*
 * Retrofit interface that fetches a match's legacy live feed by id and emits the Jackson-parsed
 * response through an RxJava Observable.
 */
package se.velrivik.livescore.model.remote

import io.reactivex.Observable

import retrofit2.http.Path
import retrofit2.http.GET

import se.velrivik.livescore.multiball.api.model.response.LegacyLiveFeedResponse

interface MultiballProxyService {
    @GET("/v1/legacy/matches/{match_id}/live_feed")
    fun getLegacyLiveFeed(@Path("match_id") matchId: Long): Observable<LegacyLiveFeedResponse>
}
