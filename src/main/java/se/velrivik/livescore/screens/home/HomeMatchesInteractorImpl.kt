/*
 * Builds the home screen's single result stream out of repository, ad, notification and settings
 * streams. A request passed to emitMatchesRequest goes into a relay and restarts a network fetch
 * for the current home team ids. That network state is merged with the cached matches into a
 * MergedMatchesResult. observeMatches then combines this result with home teams, followed teams,
 * ads, notification subscriptions and muted matches into a ResultBundle. The relay keeps no
 * values, so a request emitted while nothing subscribes to observeMatches has no effect.
 */
package se.velrivik.livescore.screens.home

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import se.velrivik.livescore.ad_system.AdInteractor
import se.velrivik.livescore.ad_system.AdRequestIntent
import se.velrivik.livescore.ad_system.model.AdResult
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.multiball.persistence.core.database.data_source.NotificationSubscriptionsDataSource
import se.velrivik.livescore.multiball.persistence.core.database.followed_items.mapToTeamsAndTournaments
import se.velrivik.livescore.multiball.persistence.data_settings.DataSettings
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.screens.home.model.MatchesCacheResult
import se.velrivik.livescore.screens.home.model.MatchesNetworkResult
import se.velrivik.livescore.screens.home.model.MatchesRequest
import se.velrivik.livescore.screens.home.model.MergedMatchesResult
import se.velrivik.livescore.screens.home.model.ResultBundle
import se.velrivik.livescore.utils.kotlin.exhaustive
import timber.log.Timber

class HomeMatchesInteractorImpl(
    private val adInteractor: AdInteractor,
    private val homeRepository: HomeRepository,
    private val notificationsDataSource: NotificationSubscriptionsDataSource,
    private val dataSettings: DataSettings,
    private val schedulers: SchedulersFactory,
    private val analyticsEngine: AnalyticsEngine,
) : HomeMatchesInteractor {

    /**
     * Has no initial value and replays nothing; it only forwards requests to current subscribers.
     */
    private val matchesRequestRelay = PublishRelay.create<MatchesRequest>()

    private fun mergedNetworkAndCacheMatches(): Observable<MergedMatchesResult> {
        // All three sources are moved to the common pool, so the combine function runs there.
        val homeTeamsObs = homeRepository.getHomeTeams().observeOn(schedulers.commonPool())
        val cacheMatchesObs = homeRepository.observeMatchesFromCache().observeOn(schedulers.commonPool())
        val networkMatchesObs = observeNetworkResult().observeOn(schedulers.commonPool())
        // The latest emitted network value selects the result state. Nothing is emitted until
        // all three sources have emitted.
        return Observables.combineLatest(homeTeamsObs, cacheMatchesObs, networkMatchesObs) { teams, cacheResult, networkResult ->
            val initialNetworkResult = networkResult
            // Only the cache outcome decides whether matches exist. An empty cache yields
            // EmptyCache whatever the network state is. A cache error can still show network
            // matches.
            return@combineLatest when (cacheResult) {
                is MatchesCacheResult.Success -> {
                    val teamIds = teams.map { it.id }
                    // Only team matches of current home teams are kept, e.g. cached teams 1, 2 and
                    // 3 with home teams [1, 3] keep teams 1 and 3; player matches are not
                    // filtered.
                    val filteredCacheResult = cacheResult.copy(teamsMatches = cacheResult.teamsMatches.filterKeys {
                        teamIds.contains(it)
                    })

                    val teamsMatches = filteredCacheResult.teamsMatches
                    val playersMatches = filteredCacheResult.playersMatches

                    // Cached matches are always shown; the network outcome only selects which
                    // Success subtype carries them, along with any network error.
                    when (initialNetworkResult) {
                        is MatchesNetworkResult.Error.Unknown -> MergedMatchesResult.Success.NetworkUnknown(
                            teamsMatches,
                            playersMatches,
                            initialNetworkResult.error
                        )
                        is MatchesNetworkResult.Error.Http -> MergedMatchesResult.Success.NetworkHttpError(
                            teamsMatches,
                            playersMatches,
                            initialNetworkResult.error
                        )
                        is MatchesNetworkResult.Error.Io -> MergedMatchesResult.Success.NetworkIoError(
                            teamsMatches,
                            playersMatches,
                            initialNetworkResult.error
                        )
                        is MatchesNetworkResult.Success,
                        MatchesNetworkResult.SuccessMarker -> MergedMatchesResult.Success.NetworkSuccess(
                            teamsMatches,
                            playersMatches
                        )
                    }.exhaustive
                }
                is MatchesCacheResult.Error.Unknown -> {
                    // When the cache failed, a network Success supplies the matches; in every
                    // other case both maps are empty. The cache error is passed on either way.
                    when (initialNetworkResult) {
                        is MatchesNetworkResult.Success -> MergedMatchesResult.Error.Unknown(
                            initialNetworkResult.teamsMatches,
                            initialNetworkResult.playersMatches,
                            cacheResult.error
                        )
                        // SuccessMarker carries no matches, so it is treated like a network error
                        // here.
                        MatchesNetworkResult.SuccessMarker,
                        is MatchesNetworkResult.Error.Unknown,
                        is MatchesNetworkResult.Error.Http,
                        is MatchesNetworkResult.Error.Io -> MergedMatchesResult.Error.Unknown(
                            emptyMap(),
                            emptyMap(),
                            cacheResult.error
                        )
                    }.exhaustive
                }
                is MatchesCacheResult.Error.EmptyCache -> MergedMatchesResult.EmptyCache
            }.exhaustive
        }
    }

    /**
     * The outer switchMap resubscribes to the relay on each new home team list, and the inner
     * switchMap drops an in-flight fetch when a newer request arrives. The request's content is
     * ignored, and only team ids are sent, with an empty second list. startWith gives
     * combineLatest a value before any request.
     */
    private fun observeNetworkResult(): Observable<MatchesNetworkResult> {
        return homeRepository.getHomeTeams()
            .map { teams -> teams.map { it.id } }
            .switchMap { homeTeamIds ->
                matchesRequestRelay.switchMap { _ ->
                    homeRepository.getMatchesFromNetwork(
                        homeTeamIds,
                        emptyList()
                    )
                }
                    .startWith(homeRepository.lastNetworkState())
            }
    }

    /**
     * Delegates with the Home intent; any resulting ad arrives through observeAds in
     * observeMatches.
     */
    override fun emitAdRequest() {
        adInteractor.emitAdRequest(AdRequestIntent.Home)
    }

    override fun emitMatchesRequest(matchesRequest: MatchesRequest) {
        // Triggers a new network fetch through observeNetworkResult, cancelling one still running.
        matchesRequestRelay.accept(matchesRequest)
    }

    override fun observeMatches(): Observable<ResultBundle> {
        // Emits only after all six sources have emitted once; ads start with NoAd so they never
        // hold back the first bundle. After that, a change in any source rebuilds the whole
        // bundle.
        return Observables.combineLatest(
            homeRepository.getHomeTeams(),
            mergedNetworkAndCacheMatches(),
            homeRepository.getFollowedTeams().mapToTeamsAndTournaments(analyticsEngine),
            adInteractor.observeAds().startWith(AdResult.NoAd),
            notificationsDataSource.observeAllMatchListEntitiesWithNotifications(),
            dataSettings.observeMutedMatches(),
        ) { homeTeams, mergedResult, teamsAndLeagues, adsResult, subscriptions, mutedMatches ->
            Timber.d("observeMatches combine function call.")

            // The bundle takes its values in a different order from the lambda parameters:
            // teamsAndLeagues comes before mergedResult.
            ResultBundle(
                homeTeams, teamsAndLeagues, mergedResult, adsResult, subscriptions, mutedMatches
            )
        }
    }
}
