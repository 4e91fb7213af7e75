/*
 * Builds UI state for a single match from a MatchUi wrapper and values provided through
 * composition locals. rememberAsyncMatchState repeatedly fetches a match by id and exposes it as
 * in-progress, loaded or error state. The MatchUi extensions cast the wrapped value to
 * MatchContract and derive from it the status, score visibility, follow state, notification status
 * and action callbacks. Getters marked @Composable read composition locals, so they can only be
 * called from composable code; the other getters and getStatusForMatch are plain.
 */
package se.velrivik.livescore.platform.components.match

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember

import io.reactivex.rxkotlin.Observables

import kotlinx.coroutines.delay
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.withTimeout

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import se.velrivik.livescore.domain.MatchContract
import se.velrivik.livescore.domain.MatchStatus
import se.velrivik.livescore.domain.notifications.MatchNotificationStatus
import se.velrivik.livescore.multiball.persistence.core.database.entities.MatchListEntitiesWithNotifications
import se.velrivik.livescore.platform.UiState
import se.velrivik.livescore.platform.components.localDataSettings
import se.velrivik.livescore.platform.components.localForzaClient
import se.velrivik.livescore.platform.components.localNotificationDataSource
import se.velrivik.livescore.platform.components.localReferrer
import se.velrivik.livescore.platform.components.localTimeProvider
import se.velrivik.livescore.platform.components.localUser
import se.velrivik.livescore.platform.components.team.TeamInMatchUi

@Composable
fun rememberAsyncMatchState(id: Long): UiState<MatchContract> {
    val forzaClient = localForzaClient.current
    // Polling continues on InProgress or Error and on a Loaded match whose status is LIVE; for
    // example, a Loaded match with status AFTER stops the loop.
    val refreshWhile: (UiState<MatchContract>) -> Boolean = { it !is UiState.Loaded || it.value.status == MatchStatus.LIVE }
    val producer: suspend () -> Result<MatchContract> = { forzaClient.match(id) }
    val interval = localDataSettings.current.updateInterval.toDuration(DurationUnit.SECONDS)
    val timeout = 8100.toDuration(DurationUnit.SECONDS)
    // Keying on id restarts the producer from InProgress whenever a different match id is passed.
    return produceState<UiState<MatchContract>>(UiState.InProgress(), id) {
        // Poll the match while it is not loaded or still live; the whole polling is bounded by the timeout
        withTimeout(timeout) {
            // The do-while fetches once right away, then waits one update interval before checking
            // whether to fetch again.
            do {
                value = producer().fold({ UiState.Loaded(it) }, { UiState.Error(it) })
                delay(interval)
            } while (refreshWhile(value))
        }
    }.value
}

/**
 * Every getter below that reads match depends on this cast succeeding.
 */
val MatchUi.match: MatchContract
    get() = value as MatchContract

val MatchUi.matchStatus: StatusUi
    @Composable
    get() {
        val timeProvider = localTimeProvider.current
        // The status, including kickoff converted to a zoned time by the time provider, is
        // recomputed only when the match instance changes.
        return remember(match) {
            derivedStateOf { StatusUi(match.status, match.statusDetail, timeProvider.zonedDateTime(match.kickoffAtInMs), match.matchTime) }.value
        }
    }

val MatchUi.notificationStatus: MatchNotificationStatus
    @Composable
    get() {

        val dataSettings = localDataSettings.current
        val notificationsDataSource = localNotificationDataSource.current

        // combineLatest emits only after both sources have emitted, so NO_NOTIFICATIONS is shown
        // until then; after that, each change in either source recomputes the status.
        return Observables.combineLatest(
            notificationsDataSource.observeAllMatchListEntitiesWithNotifications(),
            dataSettings.observeMutedMatches()
        ) { notifications, mutedMatches ->
            notifications.getStatusForMatch(
                match,
                mutedMatches
            )
        }.asFlow().collectAsState(initial = MatchNotificationStatus.NO_NOTIFICATIONS).value
    }

/**
 * Passes this match's id, its tournament id and its team ids as a home-to-away pair, along with
 * the stored entity lists and the muted ids.
 */
fun MatchListEntitiesWithNotifications.getStatusForMatch(
    match: MatchContract,
    mutedMatches: List<Long>
) = MatchNotificationStatus.getStatusForMatch(
    match.id,
    match.tournament.id,
    match.homeTeam.id to match.awayTeam.id,
    matches,
    tournaments,
    teams,
    mutedMatches
)

val MatchUi.homeTeam: TeamInMatchUi
    get() = TeamInMatchUi(this, match.homeTeam)

val MatchUi.awayTeam: TeamInMatchUi
    get() = TeamInMatchUi(this, match.awayTeam)

val MatchUi.hasScore: Boolean
    @Composable
    get() {
        val status = matchStatus
        // A score is shown only when the match is LIVE or AFTER and has a score; a match with any
        // other status returns false even if a score is present.
        return remember(matchStatus, match.score) { (status.status == MatchStatus.LIVE || status.status == MatchStatus.AFTER) && match.score != null }
    }

val MatchUi.hasVideos: Boolean
    get() = match.hasVideos

val MatchUi.followed: Boolean
    @Composable
    get() {
        val user = localUser.current
        // derivedStateOf reads the user's followedMatches state, so the result updates when that
        // list changes, not only when the id does.
        return remember(match.id) { derivedStateOf { user.followedMatches.value.any { it.id == match.id } } }.value
    }

val MatchUi.actions: MatchActions
    @Composable
    get() {
        val user = localUser.current
        val referrer = localReferrer.current
        val muteHandler = rememberMuteHandler()
        val calendarHandler = rememberCalendarHandler()
        val editMatchNotificationsHandler = rememberEditMatchNotificationsHandler()
        val matchLinkHandler = rememberMatchLinkHandler()
        // The seven callbacks, each capturing this match, are mute, calendar, follow match, follow
        // home team, follow away team, edit notifications and link; the follow callbacks also pass
        // the current referrer.
        return remember(match) {
            MatchActions(
                { muteHandler(match) },
                { calendarHandler(match) },
                { follow: Boolean -> user.followMatch(match, follow, referrer) },
                { follow: Boolean -> user.followTeam(match.homeTeam, follow, referrer) },
                { follow: Boolean -> user.followTeam(match.awayTeam, follow, referrer) },
                { editMatchNotificationsHandler(match) },
                { matchLinkHandler(match) }
            )
        }
    }
