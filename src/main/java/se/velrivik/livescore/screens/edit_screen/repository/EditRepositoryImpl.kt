/*
 * Repository for the edit screen that combines a remote search service, a local home-team DAO, a
 * followed-items data source, a recent-search cache and a follow interactor. Read methods wrap
 * their source's data in GetItemsResult.Success, fill only the relevant list and leave the others
 * empty, so callers can render any of them the same way. Most read methods turn stream errors into
 * GetItemsResult.Error values. Follow and unfollow calls go to FollowInteractor, tagged with the
 * CALENDAR_EDIT tracking value, while priority updates report an InsertItemsResult.
 */
package se.velrivik.livescore.screens.edit_screen.repository

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import se.velrivik.livescore.domain.Searchable
import se.velrivik.livescore.multiball.api.MultiballService
import se.velrivik.livescore.multiball.api.model.entities.Player
import se.velrivik.livescore.multiball.api.model.entities.Team
import se.velrivik.livescore.multiball.api.model.entities.Tournament
import se.velrivik.livescore.multiball.api.model.entities.templates.UrlTemplates
import se.velrivik.livescore.multiball.api.model.mappers.toDomain
import se.velrivik.livescore.multiball.api.model.response.SearchResponse
import se.velrivik.livescore.multiball.persistence.core.database.dao.HomeTeamDao
import se.velrivik.livescore.multiball.persistence.core.database.data_source.FollowedItemsDataSource
import se.velrivik.livescore.multiball.persistence.core.database.data_source.GetFollowedItemsResult
import se.velrivik.livescore.multiball.persistence.core.database.data_source.InsertFollowedItemsResult
import se.velrivik.livescore.multiball.persistence.core.database.mappers.toHomeTeamWithPriority
import se.velrivik.livescore.domain.mappers.toDomain
import se.velrivik.livescore.notifications.FollowInteractor
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.screens.edit_screen.datasources.RecentSearchCacheDataSource
import se.velrivik.livescore.utils.kotlin.exhaustive
import se.velrivik.livescore.utils.tracking.Value

class EditRepositoryImpl(
    private val api: MultiballService,
    private val homeTeamDao: HomeTeamDao,
    private val followedItemsDataSource: FollowedItemsDataSource,
    private val followInteractor: FollowInteractor,
    private val schedulers: SchedulersFactory,
    private val recentSearchCacheDataSource: RecentSearchCacheDataSource
) : EditRepository {

    /**
     * The return type comes from followInteractor.followTeam, and the CALENDAR_EDIT value is
     * passed as the tracking source.
     */
    override fun addFollowedTeam(team: se.velrivik.livescore.domain.Team) =
        followInteractor.followTeam(team, Value.CALENDAR_EDIT.value)

    override fun addFollowedTournament(tournament: se.velrivik.livescore.domain.Tournament): Completable {
        return followInteractor.followTournament(tournament, Value.CALENDAR_EDIT.value)
    }

    override fun clearRecentSearchItems() = recentSearchCacheDataSource.clearRecentSearchItems()

    /**
     * Only observeOn is applied, so upstream work runs on whatever thread the data source uses.
     * There is no onErrorReturn here: errors the source reports as GetFollowedItemsResult.Error
     * are mapped, but a thrown error ends the stream.
     */
    override fun getFollowedItems(): Observable<GetItemsResult> {
        return followedItemsDataSource.observeFollowedItems().mapToGetItemsResult()
            .observeOn(schedulers.commonPool())
    }

    /**
     * The DAO query runs on io and the mapping on commonPool, so each emitted home-team list
     * becomes a fresh Success. After an error, one Error value is emitted and the stream
     * completes.
     */
    override fun getHomeItems(): Observable<GetItemsResult> {
        return homeTeamDao
            .getHomeTeams()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.commonPool())
            .map<GetItemsResult> { teams ->
                GetItemsResult.Success(
                    searchable = Searchable.Empty,
                    teams = teams.map { it.toDomain() },
                    tournaments = emptyList(),
                    players = emptyList(),
                    recentSearches = emptyList()
                )
            }.onErrorReturn { GetItemsResult.Error(it) }
    }

    /**
     * No scheduler is applied here. Errors the cache reports and errors it throws both end up as
     * GetItemsResult.Error.
     */
    override fun getRecentSearchItems(): Single<GetItemsResult> {
        return recentSearchCacheDataSource
            .getRecentSearchItems().map {
                when (it) {
                    is RecentSearchCacheResult.Success ->
                        GetItemsResult.Success(
                            searchable = Searchable.Empty,
                            teams = emptyList(),
                            tournaments = emptyList(),
                            players = emptyList(),
                            recentSearches = it.recentSearches
                        )
                    is RecentSearchCacheResult.Error -> GetItemsResult.Error(it.error)
                }
            }.onErrorReturn { GetItemsResult.Error(it) }
    }

    /**
     * The network call runs on io and the response mapping runs on computation.
     */
    override fun getSearchItems(searchQuery: String, searchTypes: String): Observable<GetItemsResult> {
        return api
            .search(searchQuery, searchTypes)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.computation())
            .map<GetItemsResult> { searchResponse: SearchResponse ->
                val teamsResp = searchResponse.hits.teams?.map { it.value as Team } ?: emptyList()
                // A null hit list becomes an empty list. A hit whose value is not the cast type
                // throws ClassCastException, which onErrorReturn turns into an Error for the whole
                // search.
                val tournamentsResp = searchResponse.hits.tournaments?.map { it.value as Tournament } ?: emptyList()
                val playersResp = searchResponse.hits.players?.map { it.value as Player } ?: emptyList()

                // The same baseUrl and templates are used to map the top hit and every list item.
                val urlTemplates = searchResponse.urlTemplates
                val topHitDomain = createDomainTopHit(searchResponse, urlTemplates)

                val teamsDomain = teamsResp.map { team -> team.toDomain(urlTemplates.baseUrl, urlTemplates.templates) }

                val tournamentsDomain = tournamentsResp.map { tournament ->
                    tournament.toDomain(urlTemplates.baseUrl, urlTemplates.templates)
                }

                val playersDomain = playersResp.map { player -> player.toDomain(urlTemplates.baseUrl, urlTemplates.templates) }

                // A search result never carries recent searches; those come only from
                // getRecentSearchItems.
                GetItemsResult.Success(
                    searchable = topHitDomain,
                    teams = teamsDomain,
                    tournaments = tournamentsDomain,
                    players = playersDomain,
                    recentSearches = emptyList()
                )
            }.onErrorReturn { GetItemsResult.Error(it) }
    }

    /**
     * Removes by id only; the interactor gets the same CALENDAR_EDIT tracking source as the follow
     * calls.
     */
    override fun removeFollowedTeam(teamId: Long) = followInteractor.unfollowTeam(teamId, Value.CALENDAR_EDIT.value)

    override fun removeFollowedTournament(tournamentId: Long): Completable {
        return followInteractor.unfollowTournament(tournamentId, Value.CALENDAR_EDIT.value)
    }

    /**
     * Unlike addHomeTeam, no subscribeOn or observeOn is applied, so the DAO's Completable runs
     * wherever the caller subscribes.
     */
    override fun removeHomeTeam(teamId: Long): Completable {
        return homeTeamDao.removeHomeTeamById(teamId)
    }

    override fun setRecentSearchItems(list: List<Searchable>): Completable {
        return recentSearchCacheDataSource.setRecentSearchItems(list)
    }

    /**
     * The domain team is converted to a priority-carrying entity before insertion; the insert runs
     * on io and completion is observed on commonPool.
     */
    override fun addHomeTeam(team: se.velrivik.livescore.domain.Team): Completable {
        return homeTeamDao.insertHomeTeam(
            team.toHomeTeamWithPriority()
        ).subscribeOn(schedulers.io()).observeOn(schedulers.commonPool())
    }

    /**
     * No scheduler is applied. Errors the data source reports are mapped to
     * InsertItemsResult.Error.
     */
    override fun updateFollowedTournamentsPriority(tournamentIds: List<Long>): Observable<InsertItemsResult> {
        return followedItemsDataSource.updateFollowedTournamentsPriority(tournamentIds).mapToInsertItemsResult()
    }

    override fun updateHomeTeamsPriority(teamIds: List<Long>): Observable<InsertItemsResult> {
        // fromCallable runs the DAO update synchronously at subscription time, on io because of
        // subscribeOn. It emits Success only if the update returns without throwing; an exception
        // becomes Error through onErrorReturn.
        return Observable.fromCallable<InsertItemsResult> {
            homeTeamDao.updateHomeTeamsLocalPriorityById(teamIds)
            InsertItemsResult.Success
        }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.commonPool())
            .onErrorReturn { InsertItemsResult.Error(it) }
    }

    /**
     * Followed items hold only teams and tournaments, so players, recent searches and the
     * searchable are always empty here.
     */
    private fun Observable<GetFollowedItemsResult>.mapToGetItemsResult(): Observable<GetItemsResult> = map {
        when (it) {
            is GetFollowedItemsResult.Success -> GetItemsResult.Success(
                searchable = Searchable.Empty,
                teams = it.teams,
                tournaments = it.tournaments,
                players = emptyList(),
                recentSearches = emptyList()
            )
            is GetFollowedItemsResult.Error -> GetItemsResult.Error(it.error)
        }.exhaustive
    }

    private fun Observable<InsertFollowedItemsResult>.mapToInsertItemsResult(): Observable<InsertItemsResult> = map {
        when (it) {
            // Success is matched by equality rather than with is, because it is a singleton case
            // with no error payload.
            InsertFollowedItemsResult.Success -> InsertItemsResult.Success
            is InsertFollowedItemsResult.Error -> InsertItemsResult.Error(it.error)
        }.exhaustive
    }

    /**
     * A null topHit, or a value that is none of the three entity types, gives Searchable.Empty.
     * For example, a response with no top hit still yields a Success whose searchable is Empty.
     */
    private fun createDomainTopHit(searchResponse: SearchResponse, urlTemplates: UrlTemplates): Searchable {
        return when (val item = searchResponse.topHit?.value) {
            is Team -> Searchable.Team(item.toDomain(urlTemplates.baseUrl, urlTemplates.templates))
            is Tournament -> Searchable.Tournament(item.toDomain(urlTemplates.baseUrl, urlTemplates.templates))
            is Player -> Searchable.Player(item.toDomain(urlTemplates.baseUrl, urlTemplates.templates))
            else -> Searchable.Empty
        }
    }
}
