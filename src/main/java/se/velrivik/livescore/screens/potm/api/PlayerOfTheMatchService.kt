/*
 * Retrofit interface that fetches a match's player-of-the-match result and posts votes. Both calls
 * use the same path and each returns an Observable of its response.
 */
package se.velrivik.livescore.screens.potm.api

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface PlayerOfTheMatchService {

  @GET("/glue/api/potm")
  fun fetchPlayerOfTheMatchResult(@Query("match_id") matchId: Long): Observable<PlayerOfTheMatchWinnerResponse>

  @POST("/glue/api/potm")
  fun voteForPlayer(@Body body: VoteRequestBody): Observable<PlayerOfTheMatchVoteResponse>

}
