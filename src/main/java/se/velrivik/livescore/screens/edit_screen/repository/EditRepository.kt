/*
 * Declares reactive data operations as RxJava types. Reads return GetItemsResult, adding or
 * removing followed teams, tournaments and home teams returns Completable, and priority updates
 * take a list of ids and emit InsertItemsResult.
 */
package se.velrivik.livescore.screens.edit_screen.repository

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import se.velrivik.livescore.domain.Searchable
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.domain.Tournament

interface EditRepository {

    /**
     * Single emits one result, unlike the Observable reads below, which may emit more than one.
     */
    fun getRecentSearchItems(): Single<GetItemsResult>

    fun getSearchItems(query: String, scope: String): Observable<GetItemsResult>

    fun setRecentSearchItems(searchableItems: List<Searchable>) : Completable

    fun getHomeItems(): Observable<GetItemsResult>

    fun getFollowedItems(): Observable<GetItemsResult>

    fun removeFollowedTeam(teamId: Long): Completable

    fun addFollowedTeam(team: Team): Completable

    fun removeFollowedTournament(tournamentId: Long): Completable

    fun addFollowedTournament(tournament: Tournament): Completable

    fun addHomeTeam(team: Team): Completable

    fun removeHomeTeam(teamId: Long): Completable

    fun clearRecentSearchItems(): Completable

    fun updateHomeTeamsPriority(ids: List<Long>): Observable<InsertItemsResult>

    fun updateFollowedTournamentsPriority(ids: List<Long>): Observable<InsertItemsResult>
}
