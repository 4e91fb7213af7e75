package se.velrivik.livescore.legacy.api

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path
import se.velrivik.livescore.legacy.api.model.entities.TopScorerRemote
import se.velrivik.livescore.legacy.api.model.responses.AppInfoResponse

interface LegacyService {

  /**
   * The leading slash makes the path absolute, so it replaces any path on the base URL.
   */
  @GET("/apps/{appId}")
  fun getAppInfo(@Path("appId") appId: Int): Observable<AppInfoResponse>

  /** A competition's current-season scorers, most goals first (the top-scorers screen). */
  @GET("/unique_tournaments/{id}/seasons/current/top_scorers")
  fun getTopScorers(@Path("id") uniqueTournamentId: Long): Observable<List<TopScorerRemote>>

  /** A competition's current-season scorers, fewest minutes per goal first. */
  @GET("/unique_tournaments/{id}/seasons/current/goal_frequency_toplist")
  fun getEffectiveTopScorers(@Path("id") uniqueTournamentId: Long): Observable<List<TopScorerRemote>>
}
