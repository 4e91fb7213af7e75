package se.velrivik.livescore.legacy.api

import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.Response
import retrofit2.http.Path
import retrofit2.http.Query
import se.velrivik.livescore.legacy.api.model.entities.TopScorerRemote
import se.velrivik.livescore.model.retrofit.MatchRemote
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

  /** The matches kicking off on a local day (date yyyy-MM-dd, the zone's UTC offset as +HH:MM), with the raw response (its ETag headers). */
  @GET("/matches")
  fun getMatchesForDate(@Query("date") date: String, @Query("utc_offset") utcOffset: String): Observable<Response<Collection<MatchRemote>>>

  /** The matches not started yet, by kickoff, with the raw response. */
  @GET("/matches/upcoming")
  fun getUpcomingMatches(): Observable<Response<Collection<MatchRemote>>>

  /** The matches of a unique tournament, in the day lists' form (the World Cup page's fixtures). */
  @GET("/matches")
  fun getMatchesOfUniqueTournament(@Query("unique_tournament_id") uniqueTournamentId: Long): Single<Response<Collection<MatchRemote>>>
}
