/*
 * Factory functions that each build a new anonymous object implementing or extending a client,
 * config, settings or DAO type, for code that needs those types without a backend. Where members
 * return values, queries answer with empty lists, zero, false or fixed numbers. Reactive reads
 * emit a single value through Observable.just and then complete, and writes return
 * Completable.complete() or do nothing. Nothing is stored and no state is shared between objects
 * or between calls, so a write is never reflected in a later read. previewMockTheme builds one
 * fixed AppTheme from literal constructor arguments.
 */
package se.velrivik.livescore.profile.model

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.reactivex.Completable
import io.reactivex.Observable
import kotlinx.coroutines.flow.StateFlow
import org.threeten.bp.Duration
import org.threeten.bp.ZonedDateTime
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.domain.notifications.NotificationCategory
import se.velrivik.livescore.domain.notifications.NotificationEntity
import se.velrivik.livescore.domain.notifications.NotificationSubscription
import se.velrivik.livescore.multiball.persistence.core.database.dao.FollowedTeamDao
import se.velrivik.livescore.multiball.persistence.core.database.dao.HomeTeamDao
import se.velrivik.livescore.multiball.persistence.core.database.dao.TournamentDao
import se.velrivik.livescore.multiball.persistence.core.database.data_source.NotificationSubscriptionsDataSource
import se.velrivik.livescore.multiball.persistence.core.database.entities.FollowedTeam
import se.velrivik.livescore.multiball.persistence.core.database.entities.FollowedTournament
import se.velrivik.livescore.multiball.persistence.core.database.entities.HomeTeam
import se.velrivik.livescore.multiball.persistence.core.database.entities.MatchListEntitiesWithNotifications
import se.velrivik.livescore.multiball.persistence.core.database.entities.PendingNotificationSubscriptionAction
import se.velrivik.livescore.multiball.persistence.data_settings.DataSettings
import se.velrivik.livescore.platform.network.ForzaClient
import se.velrivik.livescore.platform.network.PhoneAuth
import se.velrivik.livescore.remote_config.RemoteConfigService

internal fun forzaClient() = object : ForzaClient {
    override val authorized: StateFlow<Boolean>
        get() = TODO("Not yet implemented")
    override val connectivityError: StateFlow<Throwable?>
        get() = TODO("Not yet implemented")
    override val phoneAuth: PhoneAuth
        get() = TODO("Not yet implemented")

    override suspend fun authorizedRequest(block: HttpRequestBuilder.(accessToken: String) -> Unit): Result<HttpResponse> {
        TODO("Not yet implemented")
    }

    override suspend fun request(builder: HttpRequestBuilder.() -> Unit): Result<HttpResponse> {
        TODO("Not yet implemented")
    }

    override fun signOut() {
        TODO("Not yet implemented")
    }
}

/**
 * Each call returns a new config object whose answers are all constant, with both version getters
 * reading 0 on every access; init() has an empty body, so every value is the same before and after
 * it runs.
 */
internal fun remoteConfigService() =
    object : RemoteConfigService {
        override val suggestedPlayers: List<Long>
            get() = emptyList()
        override val tournamentIdsWithTournamentFooterAd: List<Long>
            get() = emptyList()
        override val forceUpdateVersion: Int
            get() = 0
        override val suggestUpdateVersion: Int
            get() = 0

        override fun init() {
        }

        // Returns false for every teamId; the parameter is never read.
        override fun showHomeSectionFooterAdForTeam(teamId: Long): Boolean = false
    }

@Suppress("unused")
internal fun dataSettings() = object : DataSettings{
    override val appVersionCode: Int
        get() = TODO("Not yet implemented")
    override val durationSinceLastTimeClosedNoConnectionMessage: Duration
        get() = TODO("Not yet implemented")
    override val durationSinceLastVisitedTime: Duration
        get() = TODO("Not yet implemented")
    override fun getGlobalUnmuteTime(): Long {
        TODO("Not yet implemented")
    }

    override fun getLastActiveNavTab(): String? {
        TODO("Not yet implemented")
    }

    override fun getLegacyTeamWidgetTeamId(widgetId: Int): Long {
        TODO("Not yet implemented")
    }

    // mutedMatches has no backing storage and reads as a new empty list each time, whatever else
    // is called on this object.
    override val mutedMatches: List<Long>
        get() = listOf()
    override val pushSubscribed: Boolean
        get() = TODO("Not yet implemented")
    override fun getSignUpEpochMillis(): Long? {
        TODO("Not yet implemented")
    }

    override fun getSignUpZonedDateTime(): ZonedDateTime? {
        TODO("Not yet implemented")
    }

    override fun hasSubscribedForDailyNewsNotifications(): Boolean {
        TODO("Not yet implemented")
    }

    override fun incrementOddsTabReadCount() {
        TODO("Not yet implemented")
    }

    override fun isAdConsentRequiredForPrebid(): Boolean {
        TODO("Not yet implemented")
    }

    override fun isAdFree(): Boolean {
        TODO("Not yet implemented")
    }

    override val isStartupGuideCompleted: Boolean
        get() = TODO("Not yet implemented")

    override fun isUserSignedUp(): Boolean {
        TODO("Not yet implemented")
    }

    override fun muteMatch(matchId: Long) {
        TODO("Not yet implemented")
    }

    override fun observeGlobalUnmuteTime(): Observable<Long> {
        TODO("Not yet implemented")
    }

    override fun observeMutedMatches(): Observable<List<Long>> {
        TODO("Not yet implemented")
    }

    override fun observeOddsTabVisibility(): Observable<Boolean> {
        TODO("Not yet implemented")
    }

    override fun observeUpdateInterval(): Observable<Int> {
        TODO("Not yet implemented")
    }

    // updateInterval has no backing field, so every read gives the same 1000.
    override val updateInterval: Int
        get() = 1000

    override fun putUpdateInterval(interval: Int) {
        TODO("Not yet implemented")
    }

    override fun removeLegacyTeamWidgetTeamId(widgetId: Int) {
        TODO("Not yet implemented")
    }

    override fun renewLastTimeClosedNoConnectionMessage() {
        TODO("Not yet implemented")
    }

    override fun renewLastVisitedTime() {
        TODO("Not yet implemented")
    }

    override fun replaceMutedMatches(matchIds: List<Long>) {
        TODO("Not yet implemented")
    }

    override fun setAdConsentRequiredForPrebid(value: Boolean) {
        TODO("Not yet implemented")
    }

    override fun setAdFree(value: Boolean) {
        TODO("Not yet implemented")
    }

    override fun setAppVersionCode(versionCode: Int) {
        TODO("Not yet implemented")
    }

    override fun setGlobalUnmuteTime(value: Long) {
        TODO("Not yet implemented")
    }

    override fun setLastActiveNavTab(tab: String) {
        TODO("Not yet implemented")
    }

    override fun setPushSubscribed(value: Boolean) {
        TODO("Not yet implemented")
    }

    override fun setSignUpEpochMillis(value: Long) {
        TODO("Not yet implemented")
    }

    override fun setStartupGuideCompleted(value: Boolean) {
        TODO("Not yet implemented")
    }

    override fun setSubscribedForDailyNewsNotifications(value: Boolean) {
        TODO("Not yet implemented")
    }

    override fun unmuteMatch(matchId: Long) {
        TODO("Not yet implemented")
    }

}

/**
 * Extends HomeTeamDao through its no-argument constructor, so it is a class supertype, unlike
 * FollowedTeamDao below, which is implemented as an interface. Each call makes a new, unrelated
 * instance.
 */
internal fun homeTeamDao() = object : HomeTeamDao() {
    // The synchronous id lookup and the observable stream agree: both report no home teams.
    override fun getHomeTeamIds(): List<Long> = emptyList()
    // Observable.just emits the one empty list and then completes, so a subscriber gets a single
    // emission and never sees inserts or removals made later.
    override fun getHomeTeams(): Observable<List<HomeTeam>> = Observable.just(listOf())

    // Inserts and removals return an already-completed Completable and store nothing; the argument
    // is not read, so any HomeTeam, even a duplicate, succeeds.
    override fun insertHomeTeam(homeTeam: HomeTeam): Completable {
        return Completable.complete()
    }

    override fun insertHomeTeams(homeTeams: List<HomeTeam>): Completable {
        return Completable.complete()
    }

    override fun removeHomeTeam(homeTeam: HomeTeam): Completable {
        return Completable.complete()
    }

    override fun removeHomeTeamById(id: Long): Completable {
        return Completable.complete()
    }

    // Empty synchronous body: the priority change is dropped and the call returns at once.
    override fun updateHomeTeamLocalPriorityById(teamId: Long, localPriority: Long) {
    }

}

/**
 * Every stream here emits exactly one empty result and completes, so callers see no active
 * subscriptions, no pending additions or removals, and no matches, players, teams or tournaments
 * with notifications.
 */
internal fun notificationSubscriptionsDataSource() = object : NotificationSubscriptionsDataSource {
    override fun observeAllActiveNotificationSubscriptions(): Observable<List<NotificationSubscription>> {
        return Observable.just(listOf())
    }

    // The four positional empty lists fill every list argument of
    // MatchListEntitiesWithNotifications, so each collection it carries is empty; because all four
    // are equal, their order makes no difference here.
    override fun observeAllMatchListEntitiesWithNotifications(): Observable<MatchListEntitiesWithNotifications> {
        return Observable.just(
            MatchListEntitiesWithNotifications(
                listOf(),
                listOf(),
                listOf(),
                listOf()
            )
        )
    }

    override fun observeMatchesWithNotifications(): Observable<List<Long>> {
        return Observable.just(listOf())
    }

    // The entity argument is not read, so any entity yields an empty category list.
    override fun observeNotificationCategoriesForEntity(entity: NotificationEntity): Observable<List<NotificationCategory>> {
        return Observable.just(listOf())
    }

    override fun observeNotificationSubscriptionsPendingToBeAdded(): Observable<List<NotificationSubscription>> {
        return Observable.just(listOf())
    }

    override fun observeNotificationSubscriptionsPendingToBeRemoved(): Observable<List<NotificationSubscription>> {
        return Observable.just(listOf())
    }

    override fun observePlayersWithNotifications(): Observable<List<Long>> {
        return Observable.just(listOf())
    }

    override fun observeTeamsWithNotifications(): Observable<List<Long>> {
        return Observable.just(listOf())
    }

    override fun observeTournamentsWithNotifications(): Observable<List<Long>> {
        return Observable.just(listOf())
    }

    // Completes immediately without reading the action, so a caller that treats completion as
    // confirmation will count any action as performed.
    override fun verifyNotificationSubscriptionActionPerformed(action: PendingNotificationSubscriptionAction): Completable {
        return Completable.complete()
    }


}

/**
 * Like homeTeamDao, reads report no teams and writes complete at once without storing anything.
 */
internal fun followedTeamDao() = object : FollowedTeamDao {
    override fun getFollowedTeamsIds(): List<Long> = emptyList()

    override fun insertFollowedTeam(followedTeam: FollowedTeam): Completable {
        return Completable.complete()
    }

    override fun insertFollowedTeams(followedTeams: List<FollowedTeam>): Completable {
        return Completable.complete()
    }

    // The single emission is an empty list, matching getFollowedTeamsIds returning no ids.
    override fun observeFollowedTeams(): Observable<List<FollowedTeam>> {
        return Observable.just(listOf<FollowedTeam>())
    }

    override fun removeFollowedTeam(followedTeam: FollowedTeam): Completable {
        return Completable.complete()
    }

    override fun removeFollowedTeamById(id: Long): Completable {
        return Completable.complete()
    }
}

/**
 * Extends TournamentDao through its constructor. The Rx methods follow the same pattern of empty
 * reads and immediately completed writes, and one suspend lookup is added.
 */
internal fun tournamentDao() = object : TournamentDao() {
    override fun getFollowedTournamentsIds(): List<Long> = emptyList()

    override fun insertFollowedTournament(followedTournament: FollowedTournament): Completable {
        return Completable.complete()
    }

    override fun insertFollowedTournaments(followedTournaments: List<FollowedTournament>): Completable {
        return Completable.complete()
    }

    override fun observeFollowedTournaments(): Observable<List<FollowedTournament>> {
        return Observable.just(listOf<FollowedTournament>())
    }

    override fun removeFollowedTournament(followedTournament: FollowedTournament): Completable {
        return Completable.complete()
    }

    override fun removeFollowedTournamentById(id: Long): Completable {
        return Completable.complete()
    }

    // Accepts a list of any size, empty included, and completes without reading it.
    override fun updateFollowedTournaments(followedTournament: List<FollowedTournament>): Completable {
        return Completable.complete()
    }

    // No-op: tournament priority changes are discarded.
    override fun updateFollowedTournamentLocalPriority(tournamentId: Long, localPriority: Long) {
    }

    // Although declared suspend, it returns the empty list without suspending, so a calling
    // coroutine continues straight on.
    override suspend fun getFollowedTournaments(): List<FollowedTournament> {
        return emptyList()
    }
}

@Suppress("unused")
internal fun previewMockTheme(): AppTheme {
    // Arguments are positional in AppTheme's constructor order, starting with 0L and a string;
    // there are 33 of them. Inserting or removing one shifts every later value into a different
    // parameter, so edits must keep both the order and the count.
    return AppTheme(
        0L, "NightThemeInternal", -14145496, -15198184, -44800, -4244224, -1, -1275068417,
        1308622847, -1, null, null, -1996488704, null, -14013394, null, null, null, -13092808, -12040120,
        -39680, -12454918, 520093695, -1275068417, 1308622847, 520093695, -1996488704, 1107296256, 503316480,
        null, false, null, null
    )
}
