/*
 * Backs the startup guide by keeping an in-memory set of the teams the user picks, loading search
 * results, popular teams and tournaments from the remote service, and writing the final choices to
 * local storage and notification subscriptions. Picks are stored in followedTeams and republished
 * as copies on followedTeamsSubject. getFollowedTeams exposes that subject, and
 * getTeamSearchResults reads it to mark search hits that are already chosen. Popular teams are
 * fetched again each time popularTeamsRequests emits, but only while the network reports a
 * connection.
 */
package se.velrivik.livescore.startup_guide.data.repository

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject
import retrofit2.HttpException
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.crashlytics.NetworkError
import se.velrivik.livescore.analytics.events.crashlytics.NonFatalError
import se.velrivik.livescore.core.connectivity.NetworkConnectivityDataSource
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.domain.Tournament
import se.velrivik.livescore.domain.notifications.NotificationCategory
import se.velrivik.livescore.domain.NotificationEntityMapper.toNotificationEntity
import se.velrivik.livescore.multiball.api.MultiballService
import se.velrivik.livescore.multiball.api.model.entities.SearchType
import se.velrivik.livescore.multiball.api.model.entities.Team as MultiballTeam
import se.velrivik.livescore.multiball.api.model.entities.templates.UrlTemplates
import se.velrivik.livescore.multiball.api.model.mappers.toDomain
import se.velrivik.livescore.multiball.persistence.core.database.dao.HomeTeamDao
import se.velrivik.livescore.multiball.persistence.core.database.data_source.FollowedItemsDataSource
import se.velrivik.livescore.multiball.persistence.core.database.mappers.toHomeTeamWithPriority
import se.velrivik.livescore.multiball.persistence.data_settings.DataSettings
import se.velrivik.livescore.notifications.NotificationSubscriptionService
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.startup_guide.data.model.ConfigTeam
import logging.Logger
import java.io.IOException

/**
 * Repository responsible for interactions with data having to do with the Startup Guide.
 */
class StartupRepositoryImpl(
  private val api: MultiballService,
  private val schedulers: SchedulersFactory,
  private val homeTeamDao: HomeTeamDao,
  private val followedItemsDataSource: FollowedItemsDataSource,
  private val notificationSubscriptionService: NotificationSubscriptionService,
  private val dataSettings: DataSettings,
  private val teamNameWithSexProvider: (Team) -> String,
  private val analyticsEngine: AnalyticsEngine,
  private val networkConnectivityDataSource: NetworkConnectivityDataSource
) : StartupRepository {

  /**
   * Holds the current picks; ConfigTeams that are equal by their own equality are stored only
   * once.
   */
  private val followedTeams = mutableSetOf<ConfigTeam>()
  /**
   * Seeded with an empty set so new subscribers and the withLatestFrom in search get a value at
   * once.
   */
  private val followedTeamsSubject: BehaviorSubject<Set<ConfigTeam>> = BehaviorSubject.createDefault(mutableSetOf())
  /**
   * Seeded with Unit so observePopularTeams starts a fetch on first subscription without waiting
   * for emitPopularTeamsRequest.
   */
  private val popularTeamsRequests: Relay<Unit> = BehaviorRelay.createDefault(Unit)

  /**
   * A missing baseUrl becomes an empty string, and every popular team starts with the flag false.
   */
  private fun toConfigTeam(team: MultiballTeam, urlTemplates: UrlTemplates): ConfigTeam {
    return ConfigTeam(
      team.toDomain(
        baseUrl = urlTemplates.baseUrl.orEmpty(),
        templates = urlTemplates.imageTemplates
      ),
      false
    )
  }

  /**
   * HTTP failures are tracked as network errors and other IOExceptions are only logged; anything
   * else is tracked as non-fatal.
   */
  private fun trackError(e: Throwable) {
    Logger.d(e)
    if (e is HttpException) {
      analyticsEngine.track(NetworkError(e))
    } else if (e !is IOException) {
      analyticsEngine.track(NonFatalError(e))
    }
  }

  /**
   * Runs on each subscription, not on the call, so every subscription adds the team and emits
   * again; the returned list is a snapshot.
   */
  override fun addFollowedTeam(configTeam: ConfigTeam): Observable<List<ConfigTeam>> {
    return Observable.fromCallable {
      followedTeams.add(configTeam)
      // Emits a copy, so later changes to followedTeams do not alter what subscribers already
      // received.
      followedTeamsSubject.onNext(followedTeams.toSet())
      followedTeams.toList()
    }
  }

  override fun emitPopularTeamsRequest() {
    popularTeamsRequests.accept(Unit)
  }

  override fun getFollowedTeams(): Observable<List<ConfigTeam>> {
    return followedTeamsSubject
      .map { teams -> teams.toList() }
      .hide()
  }

  override fun getTeamSearchResults(searchQuery: String): Observable<List<ConfigTeam>> {
    return api
      .search(
        query = searchQuery,
        types = SearchType.getTypesString(SearchType.TEAM)
      )
      .subscribeOn(schedulers.io())
      .observeOn(schedulers.commonPool())
      .map { response ->
        val urlTemplates = response.urlTemplates
        val resultItems = response.hits.entities.orEmpty()
        resultItems.map { searchResultItem ->
          val underlyingEntity = searchResultItem.entity as MultiballTeam
          underlyingEntity.toDomain(
            baseUrl = urlTemplates.baseUrl,
            templates = urlTemplates.imageTemplates
          )
        }
      }
      .withLatestFrom(
        getFollowedTeams(),
        BiFunction<List<Team>, List<ConfigTeam>, List<ConfigTeam>> { searchResultTeams, favoriteTeams ->
          searchResultTeams.map { team -> favoriteTeams.find { it.team.id == team.id } ?: ConfigTeam(team, false) }
        })
      .doOnError(::trackError)
      .onErrorReturn { emptyList() }
  }

  override fun getTournamentById(tournamentId: Long): Single<List<Tournament>> {
    return api.getTournamentById(tournamentId)
      .map {
        val templates = it.urlTemplates
        // Falls back to a fixed image host when the response has no base URL.
        it.tournament.toDomain(templates.baseUrl ?: "https://images.sports-app.example/multiball", templates.imageTemplates)
      }
      .subscribeOn(schedulers.io())
      .observeOn(schedulers.commonPool())
      .toList()
  }

  private fun getTournamentsForTeam(teamId: Long): Observable<List<Tournament>> {
    return api.getTournamentsForTeam(teamId)
      .map { response ->
        val templates = response.urlTemplates
        response.tournaments.map { tournament ->
          tournament.toDomain(templates.baseUrl ?: "https://images.sports-app.example/multiball", templates.imageTemplates)
        }
      }
  }

  override fun getTournamentsForTeams(configTeams: List<ConfigTeam>): Single<List<Tournament>> {
    // flatMap runs the per-team requests concurrently, so tournaments arrive in completion order,
    // not input order. An empty list yields an empty result, and any failed request fails the
    // whole Single.
    return Observable.fromIterable(configTeams)
      .flatMap { configTeam ->
        getTournamentsForTeam(configTeam.team.id)
      }
      .toList()
      .map { teamLists -> teamLists.flatten() }
  }

  /**
   * Each request restarts through switchMap and drops any fetch still in flight.
   */
  override fun observePopularTeams(): Observable<List<ConfigTeam>> = popularTeamsRequests
    .switchMap {
      networkConnectivityDataSource.observeIsNetworkConnected()
        .switchMap { isNetworkConnected ->
          if (isNetworkConnected) {
            api.getPopularTeams()
              .subscribeOn(schedulers.io())
              .observeOn(schedulers.commonPool())
              .map {
                it.popularTeams
                  .map { team ->
                    toConfigTeam(
                      team = team,
                      urlTemplates = it.urlTemplates
                    )
                  }
              }
              .doOnError(::trackError)
              .onErrorReturn { emptyList() }
          } else {
            // While offline, an empty list is emitted and no request is made.
            Observable.just(emptyList())
          }
        }
        .takeUntil { it.isNotEmpty() }
    }

  /**
   * Removing a team that is absent leaves the set unchanged but still emits it again.
   */
  override fun removeFollowedTeam(configTeam: ConfigTeam): Observable<List<ConfigTeam>> {
    return Observable.fromCallable {
      followedTeams.remove(configTeam)
      followedTeamsSubject.onNext(followedTeams.toSet())
      followedTeams.toList()
    }
  }

  override fun saveDefaultNotificationsForTeams(teams: List<ConfigTeam>): Completable {
    // Converts each team to a notification entity, using the injected provider for its display
    // name.
    return notificationSubscriptionService.applyDefaultNotificationSubscriptionsForEntities(
      teams.map { team ->
        team.team.toNotificationEntity(teamNameWithSexProvider)
      }
    )
  }

  override fun saveFavoriteTeam(configTeam: ConfigTeam): Completable {
    return homeTeamDao.insertHomeTeam(configTeam.team.toHomeTeamWithPriority())
  }

  override fun saveFollowedTeams(configTeams: List<ConfigTeam>): Completable {
    return followedItemsDataSource.addFollowedTeams(configTeams.map { it.team })
  }

  override fun saveFollowedTournaments(tournaments: List<Tournament>): Completable {
    return followedItemsDataSource.addFollowedTournaments(tournaments)
  }

  override fun saveInitialDefaultNotificationCategories(categories: List<NotificationCategory>): Completable =
    notificationSubscriptionService.addDefaultNotificationCategories(categories)

  override fun setStartupGuideCompleted(): Completable {
    // The flag is written only when the Completable is subscribed, not when this method is called.
    return Completable.fromCallable {
      dataSettings.setStartupGuideCompleted(true)
    }
  }
}
