/*
 * Declares the Retrofit interface for match, team, player, tournament, TV listing, search and push
 * subscription endpoints of one backend. Each method maps to one HTTP request, with the URL built
 * from the path template plus its @Path and @Query arguments. Most reads return an RxJava
 * Observable that emits the parsed response. Several return Single<Either<NetworkError, T>>, so
 * the emitted value itself carries either a NetworkError or the response. The push subscription
 * calls send a MessagePack body and, except for pulse, complete without a payload.
 */
package se.velrivik.livescore.multiball.api

import arrow.core.Either
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import se.velrivik.livescore.multiball.api.model.entities.NotificationSubscriptionReset
import se.velrivik.livescore.multiball.api.model.entities.NotificationSubscriptionsV2
import se.velrivik.livescore.multiball.api.model.entities.Pulse
import se.velrivik.livescore.multiball.api.model.response.HomeResponse
import se.velrivik.livescore.multiball.api.model.response.LeaderBoardsResponse
import se.velrivik.livescore.multiball.api.model.response.LeagueTableResponse
import se.velrivik.livescore.multiball.api.model.response.LineupsResponse
import se.velrivik.livescore.multiball.api.model.response.MatchEventsResponse
import se.velrivik.livescore.multiball.api.model.response.MatchResponse
import se.velrivik.livescore.multiball.api.model.response.PlayerAvailabilityResponse
import se.velrivik.livescore.multiball.api.model.response.PlayerResponse
import se.velrivik.livescore.multiball.api.model.response.PlayerStatsResponse
import se.velrivik.livescore.multiball.api.model.response.PopularMatchIdsResponse
import se.velrivik.livescore.multiball.api.model.response.PopularTeamsResponse
import se.velrivik.livescore.multiball.api.model.response.PulseNotificationSubscriptionsResponse
import se.velrivik.livescore.multiball.api.model.response.SearchResponse
import se.velrivik.livescore.multiball.api.model.response.SingleMatchResponse
import se.velrivik.livescore.multiball.api.model.response.StatisticsResponse
import se.velrivik.livescore.multiball.api.model.response.TeamMatchesResponse
import se.velrivik.livescore.multiball.api.model.response.TeamResponse
import se.velrivik.livescore.multiball.api.model.response.TeamSquadResponse
import se.velrivik.livescore.multiball.api.model.response.TeamTournamentsResponse
import se.velrivik.livescore.multiball.api.model.response.TeamsResponse
import se.velrivik.livescore.multiball.api.model.response.TournamentMatchesResponse
import se.velrivik.livescore.multiball.api.model.response.TournamentResponse
import se.velrivik.livescore.multiball.api.model.response.TournamentTablesResponseLegacy
import se.velrivik.livescore.multiball.api.model.response.TournamentsResponse
import se.velrivik.livescore.multiball.api.model.response.TvListingsCalendarResponse
import se.velrivik.livescore.multiball.api.model.response.TvListingsMatchResponse
import se.velrivik.livescore.multiball.api.model.response.UnavailablePlayersResponse
import se.velrivik.livescore.multiball.api.model.response.VideosResponse
import se.velrivik.livescore.utils.network.ConstantBackoff
import se.velrivik.livescore.utils.network.NetworkError

interface MultiballService {
  /**
   * Both ids are nullable because Retrofit leaves a query parameter out of the URL when its value
   * is null, so the home feed can be requested with neither, one or both filters.
   */
  @GET("/v1/home")
  fun getMatchesForHome(@Query("team_ids") teamIds: String?, @Query("player_ids") playerIds: String?): Observable<HomeResponse>

  /**
   * The utc_offset is sent next to the date so the server can decide which matches fall on that
   * calendar day for the caller.
   */
  @GET("/v1/calendar/{date}/popular_match_ids")
  fun getPopularMatchIds(@Path("date") date: String, @Query("utc_offset") utcOffset: Long): Single<Either<NetworkError, PopularMatchIdsResponse>>

  @GET("/v1/calendar/{date}/matches")
  fun getMatches(@Path("date") date: String, @Query("utc_offset") utcOffset: Long): Observable<MatchResponse>

  /**
   * This overload selects matches by an ids string instead of by date, yet returns the same
   * MatchResponse as the calendar query above.
   */
  @GET("/v1/matches")
  fun getMatches(@Query("ids") ids: String): Observable<MatchResponse>

  @GET("/v1/matches/{id}")
  fun getMatch(@Path("id") matchId: Long): Observable<SingleMatchResponse>

  @GET("/v1/matches/{id}/lineups")
  fun getLineups(@Path("id") matchId: Long): Observable<LineupsResponse>

  /**
   * This and several other endpoints sit under /v2 while neighbouring ones stay on /v1, so a
   * change of version prefix must be made path by path.
   */
  @GET("/v2/matches/{id}/unavailable_players")
  fun getUnavailablePlayersForMatch(@Path("id") matchId: Long): Observable<UnavailablePlayersResponse>

  @GET("/v1/teams/{id}/matches")
  fun getMatchesForTeam(@Path("id") teamId: Long): Observable<TeamMatchesResponse>

  @GET("/v1/teams/{id}/recent_matches")
  fun getRecentMatches(@Path("id") teamId: Long): Observable<TeamMatchesResponse>

  /**
   * The path asks for periods, while the method name speaks of events, and it returns a
   * MatchEventsResponse.
   */
  @GET("/v2/matches/{id}/periods")
  fun getMatchEvents(@Path("id") matchId: Long): Observable<MatchEventsResponse>

  @GET("/v1/matches/{id}/statistics")
  fun getMatchStatistics(@Path("id") matchId: Long): Observable<StatisticsResponse>

  @GET("/v1/teams/{id}")
  fun getTeam(@Path("id") teamId: Long): Observable<TeamResponse>

  @GET("/v1/teams")
  fun getTeams(@Query("ids") ids: String): Observable<TeamsResponse>

  @GET("/v1/teams/{id}/squad")
  fun getSquad(@Path("id") teamId: Long): Observable<TeamSquadResponse>

  /**
   * With no leading slash, Retrofit resolves this path relative to the base URL's path, while the
   * other paths resolve from the host root. The two agree only when the base URL has no path.
   */
  @GET("v1/players/{id}")
  fun getPlayer(@Path("id") playerId: Long): Observable<PlayerResponse>

  @GET("/v1/players/{id}/current_season_stats")
  fun getPlayerStats(@Path("id") playerId: Long): Observable<PlayerStatsResponse>

  @GET("/v2/players/{id}/availability")
  fun getPlayerAvailability(@Path("id") playerId: Long): Observable<PlayerAvailabilityResponse>

  @GET("/v1/tournaments")
  fun getTournaments(@Query("ids") ids: String): Observable<TournamentsResponse>

  @GET("/v1/tournaments/{id}")
  fun getTournamentById(@Path("id") tournamentId: Long): Observable<TournamentResponse>

  /**
   * This returns the older TournamentTablesResponseLegacy shape. The three standings endpoints
   * below share LeagueTableResponse and wrap it in Either.
   */
  @GET("/v1/tournaments/{id}/tables")
  fun getTablesLegacy(@Path("id") tournamentId: Long): Observable<TournamentTablesResponseLegacy>

  /**
   * Match, team and tournament standings differ only in the entity their id names. All three reply
   * with the same LeagueTableResponse.
   */
  @GET("/v1/matches/{id}/standings")
  fun getTablesForMatch(@Path("id") matchId: Long): Single<Either<NetworkError, LeagueTableResponse>>

  @GET("/v1/teams/{id}/standings")
  fun getTablesForTeam(@Path("id") teamId: Long): Single<Either<NetworkError, LeagueTableResponse>>

  @GET("/v1/tournaments/{id}/standings")
  fun getTablesForTournament(@Path("id") tournamentId: Long): Single<Either<NetworkError, LeagueTableResponse>>

  /**
   * This is the only endpoint marked with ConstantBackoff, so code that reads that annotation
   * treats the media request apart from all the others.
   */
  @ConstantBackoff
  @GET("/v1/matches/{id}/videos")
  fun getMatchMedia(@Path("id") matchId: Long): Single<Either<NetworkError, VideosResponse>>

  /**
   * The leaderboard kind is a path segment, so a type string containing a slash would change the
   * URL rather than filter the result.
   */
  @GET("/v1/tournaments/{id}/player_leaderboards/{type}")
  fun getLeaderBoardForTournament(@Path("id") tournamentId: Long, @Path("type") type: String): Single<Either<NetworkError, LeaderBoardsResponse>>

  @GET("/v1/teams/{id}/tournaments")
  fun getTournamentsForTeam(@Path("id") teamId: Long): Observable<TeamTournamentsResponse>

  /**
   * The method is named for popular teams but hits the startup_guide path.
   */
  @GET("/v1/startup_guide")
  fun getPopularTeams(): Observable<PopularTeamsResponse>

  @GET("/v2/calendar/{date}/tv_listings")
  fun getTvListingsForDate(@Path("date") date: String, @Query("utc_offset") utcOffset: Long): Single<Either<NetworkError, TvListingsCalendarResponse>>

  @GET("/v2/matches/{id}/tv_listings")
  fun getTvListingsForMatch(@Path("id") matchId: Long): Single<Either<NetworkError, TvListingsMatchResponse>>

  @GET("/v1/tournaments/{id}/matches")
  fun getMatchesForTournament(@Path("id") tournamentId: Long): Observable<TournamentMatchesResponse>

  /**
   * Both query and types are sent as single strings, and the caller chooses how several types are
   * joined.
   */
  @GET("/v1/search")
  fun search(@Query("query") query: String, @Query("types") types: String): Observable<SearchResponse>

  /**
   * The header marks the body as MessagePack. The converter that serialises
   * NotificationSubscriptionsV2 decides the actual bytes sent.
   */
  @Headers("Content-Type: application/msgpack")
  @PUT("/v2/push_subscriptions")
  fun addNotificationSubscriptions(@Body subscriptions: NotificationSubscriptionsV2): Completable

  @Headers("Content-Type: application/msgpack")
  @HTTP(method = "DELETE", path = "/v2/push_subscriptions", hasBody = true)
  fun deleteNotificationSubscriptions(@Body subscriptions: NotificationSubscriptionsV2): Completable

  /**
   * The reset call uses PUT on its own sub-path, with a NotificationSubscriptionReset body rather
   * than a subscription list.
   */
  @Headers("Content-Type: application/msgpack")
  @PUT("/v2/push_subscriptions/reset")
  fun resetNotificationSubscriptions(@Body notificationSubscriptionReset: NotificationSubscriptionReset): Completable

  /**
   * Unlike the other subscription calls, pulse is a POST on the v1 path. It returns an Observable
   * of PulseNotificationSubscriptionsResponse instead of a bare Completable.
   */
  @Headers("Content-Type: application/msgpack")
  @POST("/v1/push_subscriptions/pulse")
  fun pulseNotificationSubscriptions(@Body pulse: Pulse): Observable<PulseNotificationSubscriptionsResponse>
}
