/*
 * Declares the data operations behind the startup guide. Team search, followed-team listing, and
 * adding or removing a followed team each return an Observable list of ConfigTeam. Saving teams,
 * tournaments, default notification categories, a favorite team and the completion flag each
 * return a Completable. Tournament lookups return a Single list.
 */
package se.velrivik.livescore.startup_guide.data.repository

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import se.velrivik.livescore.domain.Tournament
import se.velrivik.livescore.domain.notifications.NotificationCategory
import se.velrivik.livescore.startup_guide.data.model.ConfigTeam

interface StartupRepository {
    fun emitPopularTeamsRequest()
    fun getTeamSearchResults(query: String): Observable<List<ConfigTeam>>
    fun getFollowedTeams(): Observable<List<ConfigTeam>>
    fun addFollowedTeam(team: ConfigTeam): Observable<List<ConfigTeam>>
    fun removeFollowedTeam(team: ConfigTeam): Observable<List<ConfigTeam>>
    fun observePopularTeams(): Observable<List<ConfigTeam>>
    fun saveFollowedTeams(teams: List<ConfigTeam>): Completable
    fun getTournamentsForTeams(teams: List<ConfigTeam>): Single<List<Tournament>>
    /**
     * Takes a single id, yet returns a list of tournaments.
     */
    fun getTournamentById(ids: Long): Single<List<Tournament>>
    fun saveFollowedTournaments(tournaments: List<Tournament>): Completable
    fun saveInitialDefaultNotificationCategories(categories: List<NotificationCategory>): Completable
    fun saveDefaultNotificationsForTeams(teams: List<ConfigTeam>): Completable
    fun saveFavoriteTeam(team: ConfigTeam): Completable
    fun setStartupGuideCompleted(): Completable
}
