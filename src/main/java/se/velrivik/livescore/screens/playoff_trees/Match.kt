/*
 * Shows one match row of a playoff tree and builds the state behind it. rememberMatchState loads a
 * match by id through a task and loads it again at intervals while the match is live. It also
 * turns notification entities, muted matches and followed matches into Compose state, and returns
 * a MatchState whose toggle methods launch follow and mute work in a composition-scoped coroutine.
 * Match reads that state: it shows a placeholder until a match is loaded, then a 64dp row with a
 * status box, an optional score column, team names, icons and an overflow menu. The private
 * helpers derive colours, labels and text weights from the match's status, status detail and
 * winner.
 */
package se.velrivik.livescore.screens.playoff_trees

import android.content.Context
import android.text.format.DateFormat
import android.widget.Toast

import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.google.accompanist.placeholder.material.placeholder

import io.reactivex.rxkotlin.Observables

import java.util.Locale

import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await

import org.threeten.bp.DayOfWeek
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DecimalStyle
import org.threeten.bp.temporal.ChronoUnit

import se.velrivik.livescore.domain.MatchContract
import se.velrivik.livescore.domain.MatchInfo
import se.velrivik.livescore.domain.MatchStatus
import se.velrivik.livescore.domain.StatusDetail
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.domain.Winner
import se.velrivik.livescore.domain.description
import se.velrivik.livescore.domain.notifications.MatchNotificationStatus
import se.velrivik.livescore.multiball.persistence.core.database.entities.FollowedTeam
import se.velrivik.livescore.multiball.persistence.core.database.entities.MatchListEntitiesWithNotifications
import se.velrivik.livescore.notifications.FollowInteractor
import se.velrivik.livescore.notifications.MuteInteractor
import se.velrivik.livescore.platform.Task
import se.velrivik.livescore.platform.createTask
import se.velrivik.livescore.platform.components.LocalAnalyticsEngine as LocalAnalytics
import se.velrivik.livescore.platform.components.LocalDataSettings
import se.velrivik.livescore.platform.components.LocalDeepLinkGenerator
import se.velrivik.livescore.platform.components.LocalFollowInteractor
import se.velrivik.livescore.platform.components.LocalFollowedMatches
import se.velrivik.livescore.platform.components.LocalFollowedTeams
import se.velrivik.livescore.platform.components.LocalForzaClient
import se.velrivik.livescore.platform.components.LocalImplicitIntentFactory
import se.velrivik.livescore.platform.components.LocalMuteInteractor
import se.velrivik.livescore.platform.components.LocalNavigationIntents
import se.velrivik.livescore.platform.components.LocalNotificationDataSource
import se.velrivik.livescore.platform.components.LocalPhoneServicesSettings
import se.velrivik.livescore.platform.components.LocalReferrer
import se.velrivik.livescore.platform.components.LocalTimeProvider
import se.velrivik.livescore.platform.components.match.followMatch
import se.velrivik.livescore.platform.components.match.generateCalendarBundle
import se.velrivik.livescore.platform.components.match.openMatch
import se.velrivik.livescore.platform.components.match.openNotifications
import se.velrivik.livescore.platform.components.match.toggleMute
import se.velrivik.livescore.platform.components.match.unfollowMatch
import se.velrivik.livescore.utils.uikit.displayName
import se.velrivik.livescore.utils.uikit.match_item.kickOffDayFormat
import se.velrivik.livescore.utils.uikit.match_item.kickOffTimeFormat12
import se.velrivik.livescore.utils.uikit.match_item.kickOffTimeFormat24
import se.velrivik.livescore.utils.uikit.match_item.twelveHourLabelFormat
import se.velrivik.livescore.utils.uikit.models.winner

/**
 * Entry point for one match row. It only reads MatchState and forwards the user's taps to that
 * state's toggle methods, so all loading and persistence stays in rememberMatchState.
 */
@Composable
fun Match(
    state: MatchState,
    modifier: Modifier = Modifier,
) {
    val navigation = LocalNavigationIntents.current
    val context = LocalContext.current
    val referrer = LocalReferrer.current

    // Crossfade is keyed on state.match, so it animates from the placeholder to the row when the
    // first result arrives, and again whenever a reload produces a different MatchInfo. The
    // caller's modifier is not applied to the Crossfade itself; it goes to whichever child is
    // shown.
    Crossfade(
        state.match,
        modifier = Modifier.animateContentSize()
    ) {
        if (it == null) {
            MatchColumnPlaceholder(modifier = modifier)
        } else {

            // The caller's modifier comes after clickable, so taps on the padded area supplied by
            // the caller also open the match.
            MatchColumn(
                match = it,
                notificationStatus = state.notificationStatus,
                modifier = Modifier
                    .clickable { navigation.openMatch(it, context, referrer) }
                    .then(modifier),
                isFollowed = state.isFollowed,
                onToggleFollow = state::toggleFollow,
                onToggleTeamFollow = state::toggleTeamFollow,
                onToggleMute = state::toggleMute,
            )
        }
    }

    // A load error is drawn as raw text under the row, and the row itself is still shown. If no
    // match was loaded, that row is the placeholder.
    state.error?.let { error ->
        Surface {
            Text(text = error.toString())
        }
    }

}

/**
 * Lays out a loaded match from left to right: a 56dp status box, a 24dp score column, the team
 * names with the remaining width, a video icon, a notification icon, a spacer and the overflow
 * button. Follow state for teams comes from the followed-teams store. Follow state for the match
 * comes from the caller.
 */
@Composable
private fun MatchColumn(
    match: MatchInfo,
    notificationStatus: MatchNotificationStatus,
    modifier: Modifier = Modifier,
    isFollowed: Boolean,
    onToggleFollow: (Boolean) -> Unit,
    onToggleTeamFollow: (Team, Boolean) -> Unit,
    onToggleMute: () -> Unit,
) {
    // The list starts empty until the store's first emission, so no team shows the followed marker
    // in the first frames.
    val followedTeams by rememberFollowedTeams()

    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(64.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Status(match)

        // Scores are hidden for cancelled, abandoned, postponed, suspended and interrupted
        // matches. They are also hidden before kickoff or when no score object exists. An
        // interrupted live match therefore shows no score column.
        if (match.isCancelled.not() && match.isPostponed.not() && match.isScoreExist) {
            Goals(match)
        }

        Column(
            modifier = Modifier
                .weight(1f)
                .padding(end = 4.dp)
                .width(24.dp)
                .fillMaxHeight()
                .padding(horizontal = 8.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            TeamRow(
                match = match,
                team = match.homeTeam,
                isFollowed = followedTeams.any { it.id == match.homeTeam.id },
                isHomeTeam = true
            )
            TeamRow(
                match = match,
                team = match.awayTeam,
                isFollowed = followedTeams.any { it.id == match.awayTeam.id },
                isHomeTeam = false
            )
        }

        if (match.hasVideos) {
            Icon(
                modifier = Modifier
                    .padding(end = 4.dp)
                    .size(16.dp),
                painter = painterResource(id = R.drawable.ic_videos),
                contentDescription = null,
                tint = MaterialTheme.colors.onSurface.copy(alpha = 0.35f),
            )
        }

        notificationsIcon(notificationStatus)?.let {
            Icon(
                modifier = Modifier
                    .padding(end = 4.dp)
                    .size(24.dp),
                painter = it,
                contentDescription = null,
                tint = MaterialTheme.colors.onSurface.copy(alpha = 0.35f),
            )
        }

        Spacer(modifier = Modifier.width(24.dp))

        // Menu visibility is local to this row. MoreMenu sets it back to false through
        // onDismissMenu after every action and on outside taps.
        var expanded by remember { mutableStateOf(false) }
        IconButton(onClick = { expanded = true }) {

            Icon(
                painter = painterResource(id = R.drawable.ic_more),
                contentDescription = "More",
                tint = colorResource(id = R.color.more_icon_tint),
                modifier = Modifier
            )

            // The menu is placed inside the IconButton so the DropdownMenu anchors to the button.
            MoreMenu(
                expanded = expanded,
                notificationStatus = notificationStatus,
                match = match,
                isFollowed = isFollowed,
                followedTeams = followedTeams,
                onToggleMatchFollow = onToggleFollow,
                onToggleTeamFollow = onToggleTeamFollow,
                onDismissMenu = { expanded = false },
                onToggleMute = onToggleMute,
            )
        }
    }
}

/**
 * Builds the overflow menu. It always shows a match follow item and one follow item per team. It
 * adds a notifications item when phone services allow notifications, a mute item when the match
 * has any notification setup, and an add-to-calendar item only before kickoff. Every action closes
 * the menu, except the calendar item, which waits for its task.
 */
@Composable
private fun MoreMenu(
    expanded: Boolean,
    notificationStatus: MatchNotificationStatus,
    match: MatchInfo,
    isFollowed: Boolean,
    followedTeams: List<FollowedTeam>,
    onToggleMatchFollow: (Boolean) -> Unit,
    onToggleTeamFollow: (Team, Boolean) -> Unit,
    onToggleMute: () -> Unit,
    onDismissMenu: () -> Unit,
) {
    val context = LocalContext.current
    val navigation = LocalNavigationIntents.current
    val implicitIntentFactory = LocalImplicitIntentFactory.current
    val analytics = LocalAnalytics.current
    val timeProvider = LocalTimeProvider.current
    val phoneServicesSettings = LocalPhoneServicesSettings.current
    val deepLinkGenerator = LocalDeepLinkGenerator.current
    val referrer = LocalReferrer.current

    DropdownMenu(
        expanded = expanded, onDismissRequest = onDismissMenu
    ) {
        // Passes the opposite of the current follow flag, so the same item follows or unfollows.
        DropdownMenuItem(onClick = {
            onToggleMatchFollow(!isFollowed)
            onDismissMenu()
        }) {
            Text(text = "")
        }

        // Worked for each team: if the home team's id is in followedTeams, the flag is true, and
        // tapping sends follow=false to unfollow it.
        val isHomeTeamFollowed = followedTeams.any { it.id == match.homeTeam.id }
        DropdownMenuItem(onClick = {
            onToggleTeamFollow(match.homeTeam, !isHomeTeamFollowed)
            onDismissMenu()
        }) {
            Text(text = "")
        }

        val isAwayTeamFollowed = followedTeams.any { it.id == match.awayTeam.id }
        DropdownMenuItem(onClick = {
            onToggleTeamFollow(match.awayTeam, !isAwayTeamFollowed)
            onDismissMenu()
        }) {
            Text(text = "")
        }

        // The setting is read once when the menu composes; it is not observed, so a change shows
        // up only on the next recomposition.
        if (phoneServicesSettings.getState().isNotificationFunctionEnabled) {
            Divider()
            DropdownMenuItem(
                onClick = {
                    navigation.openNotifications(match, context, referrer)
                    onDismissMenu()
                },
            ) {
                Text(
                    text = "Notifications",
                )
            }
        }

        // Muting is offered only when some notification source covers the match. The menu item
        // toggles between active and muted through the MuteInteractor.
        if (notificationStatus != MatchNotificationStatus.NO_NOTIFICATIONS) {
            val onToggleMuteAndDismissMenu = {
                onToggleMute()
                onDismissMenu()
                Unit
            }

            DropdownMenuItem(onClick = onToggleMuteAndDismissMenu) {
                Text(
                    text = ""
                )
            }
        }

        // The calendar option disappears once the current time reaches kickoff. The comparison
        // uses instants, so it does not matter that the time provider and kickOffDate may use
        // different zones.
        if (timeProvider.nowZonedDateTime().isBefore(match.kickOffDate())) {
            // runCatching turns a failure in generating the calendar bundle into a failed Result
            // stored as the task result, instead of an exception escaping the click.
            val task = createTask({
                runCatching { deepLinkGenerator.generateCalendarBundle(match, context) }
            })

            // Keyed on task.result, so this effect runs once on entry and again each time the task
            // stores a new result. That is how a finished calendar task hands its bundle to
            // openCalendarEvent.
            LaunchedEffect(task.result) {
                openCalendarEvent(task, implicitIntentFactory, context, analytics, referrer, onDismissMenu)
            }
            Divider()

            Box {
                val isProgress = task.inProgress
                // The item is disabled while the task runs, so repeated taps cannot start parallel
                // bundle generations.
                DropdownMenuItem(
                    onClick = {
                        task.invoke()
                    }, enabled = !isProgress
                ) {
                    Text(text = "Add to calendar")
                }

                // The spinner sits centred over the disabled item inside the same Box.
                if (isProgress) {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .size(32.dp),
                        color = MaterialTheme.colors.secondary,
                    )
                }
            }
        }
    }
}

/**
 * Placeholder with the same 64dp height as a loaded row, so swapping it for the real row changes
 * the layout as little as possible.
 */
@Composable
private fun MatchColumnPlaceholder(
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(64.dp)
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Spacer(
            modifier = Modifier
                .height(48.dp)
                .width(80.dp)
                .placeholder(visible = true)
        )
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 8.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // The width is a random value from 100 to 150 dp, picked again on every composition.
            // It is not remembered, so these bars can change length when the placeholder
            // recomposes.
            Spacer(
                modifier = Modifier
                    .height(16.dp)
                    .width((100..150).random().dp)
                    .placeholder(visible = true)
            )
            Spacer(modifier = Modifier.height(4.dp))
            Spacer(
                modifier = Modifier
                    .height(14.dp)
                    .width((100..150).random().dp)
                    .placeholder(visible = true)
            )
        }
    }
}

/**
 * Fills the 56dp status box. Before kickoff it shows the day, time and an optional second line.
 * When live it shows the minute or a phase label. After the match it shows a final-result label.
 * Content colour defaults to onSurface, and the live text overrides it with onPrimary to contrast
 * with the secondary background.
 */
@Composable
private fun Status(match: MatchInfo) {
    CompositionLocalProvider(LocalContentColor provides MaterialTheme.colors.onSurface) {
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .width(56.dp)
                .background(match.statusBgColor()),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            when (match.status) {
                MatchStatus.BEFORE -> {
                    val dayOfWeekStyle = MaterialTheme.typography.h5.copy(
                        color = MaterialTheme.colors.onSurface.copy(alpha = 0.54f),
                        fontSize = 10.sp,
                        textAlign = TextAlign.Center
                    )
                    val timeLabelStyle = MaterialTheme.typography.h5.copy(
                        fontSize = 15.sp,
                        textAlign = TextAlign.Center,
                        fontWeight = FontWeight.W300
                    )

                    // No day label for cancelled or postponed matches; statusBefore then also
                    // gives no time pair, so only the first (empty) slot is drawn.
                    if (match.isCancelled.not() && match.isPostponed.not()) {
                        Text(
                            text = match.kickoffAtInMs.weekday().uppercase(),
                            style = dayOfWeekStyle
                        )
                    }

                    // first is the time line. second is only set for 12-hour clocks and is drawn
                    // in the smaller day style.
                    with(match.statusBefore()) {
                        Text(text = first, style = timeLabelStyle)
                        second?.let { Text(text = it.uppercase(), style = dayOfWeekStyle) }
                    }
                }

                MatchStatus.LIVE -> {
                    Text(
                        text = match.statusLive(),
                        color = MaterialTheme.colors.onPrimary,
                    )
                }

                MatchStatus.AFTER -> Text(text = match.statusAfter())
                else -> {}
            }
        }
    }
}

/**
 * One team line: the name, weighted by who won, then a followed marker, then one red bar for each
 * red card that side received.
 */
@Composable
private fun TeamRow(
    match: MatchInfo, team: Team, isFollowed: Boolean, isHomeTeam: Boolean
) {
    val wName = stringResource(id = R.string.team_name_label)
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // wName is passed through to displayName unchanged.
        val teamName = team.displayName(wName)
        Text(
            text = teamName,
            style = match.textStyleByScore(isHomeTeam)
        )
        if (isFollowed) {
            Icon(
                painter = painterResource(id = R.drawable.ic_followed_team),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 4.dp)
                    .size(8.dp),
                tint = MaterialTheme.colors.onSurface.copy(alpha = 0.35f)
            )
        }

        // With, for example, 2 away red cards, the away row gets two 6x10dp red boxes. A count of
        // zero draws none.
        for (index in 0 until (if (isHomeTeam) match.redCards.home else match.redCards.away)) {
            Box(
                modifier = Modifier
                    .padding(start = 4.dp)
                    .size(height = 10.dp, width = 6.dp)
                    .background(Color.Red)
            )
        }
    }
}

/**
 * Two stacked numbers, home on top, away below. A missing current score is shown as 0 instead of
 * leaving the cell blank.
 */
@Composable
private fun Goals(match: MatchInfo) {
    val bgColor = match.goalsBgColor()

    val goalsColor = if (match.status == MatchStatus.LIVE) MaterialTheme.colors.onPrimary
    else MaterialTheme.colors.onSurface

    // Live scores are drawn with 0.75 alpha on the secondaryVariant background. Finished scores
    // sit on a faint tint at full alpha.
    Column(
        modifier = Modifier
            .width(24.dp)
            .fillMaxHeight()
            .background(bgColor)
            .alpha(if (match.status == MatchStatus.LIVE) 0.75f else 1f),
        verticalArrangement = Arrangement.Center,
    ) {
        Text(
            text = (match.score?.current?.home ?: 0).toString(),
            modifier = Modifier.fillMaxWidth(),
            color = goalsColor,
            textAlign = TextAlign.Center,
            style = match.textStyleByScore(true)
        )

        Text(
            text = (match.score?.current?.away ?: 0).toString(),
            modifier = Modifier.fillMaxWidth(),
            color = goalsColor,
            textAlign = TextAlign.Center,
            style = match.textStyleByScore(false)
        )
    }
}

/**
 * The when has no else branch, so it must cover every MatchStatus value. Adding a status requires
 * a branch here and in statusBgColor.
 */
@Composable
private fun MatchInfo.goalsBgColor(): Color {
    return when (status) {
        MatchStatus.BEFORE -> Color.Transparent
        MatchStatus.LIVE -> MaterialTheme.colors.secondaryVariant
        MatchStatus.AFTER -> MaterialTheme.colors.onSurface.copy(alpha = 0.07f)
    }
}

@Composable
private fun MatchInfo.statusBgColor(): Color {
    return when (status) {
        MatchStatus.BEFORE -> Color.Transparent
        MatchStatus.LIVE -> MaterialTheme.colors.secondary
        MatchStatus.AFTER -> MaterialTheme.colors.onSurface.copy(alpha = 0.02f)
    }
}

/**
 * Chooses the live label from statusDetail. Playing phases show the match minute; pauses, waiting
 * and shootouts show fixed string resources. Any other detail falls back to the generic live
 * label.
 */
@Composable
private fun MatchInfo.statusLive(): String {
    return when (statusDetail) {
        StatusDetail.INTERRUPTED -> ""
        StatusDetail.HALFTIME_PAUSE -> stringResource(id = R.string.status_half_time)
        StatusDetail.FIRST_HALF,
        StatusDetail.SECOND_HALF,
        StatusDetail.EXTRA_TIME_FIRST_HALF,
        StatusDetail.EXTRA_TIME_HALFTIME_PAUSE,
        StatusDetail.EXTRA_TIME_SECOND_HALF -> {
            // Match minute with a prime sign, plus "+" while added time is running
            matchTime.current?.let { current ->
                val plus = matchTime.added?.let { added ->
                    if (added > 0) {
                        "+"
                    } else {
                        ""
                    }
                } ?: ""
                // Worked example: current 45.0 with added 3 gives 45′+. Added 0 or null gives 45′.
                // A null current skips formatting and uses the live label.
                String.format(
                    Locale.getDefault(), "%d%s%s", current.toInt(), "\u2032", plus
                )
            } ?: stringResource(id = R.string.status_live)
        }
        StatusDetail.AWAITING_EXTRA_TIME -> stringResource(id = R.string.status_awaiting_extra_time)
        StatusDetail.AWAITING_PENALTY_SHOOTOUT -> stringResource(id = R.string.status_penalties)
        StatusDetail.PENALTY_SHOOTOUT -> stringResource(id = R.string.status_penalties)
        else -> stringResource(id = R.string.status_live)
    }
}

/**
 * Bold-or-light rule. If the home team won, the home line uses plain body2 and the away line uses
 * the W300 variant; an away win is the reverse. Draws and undecided matches render both sides in
 * W300.
 */
@Composable
private fun MatchInfo.textStyleByScore(isHomeTeam: Boolean): TextStyle {
    val bodyTextStyle = MaterialTheme.typography.body2.copy(fontWeight = FontWeight.W300)

    return when (winner) {
        Winner.HOME -> if (isHomeTeam) {
            MaterialTheme.typography.body2
        } else {
            bodyTextStyle
        }

        Winner.AWAY -> if (isHomeTeam) {
            bodyTextStyle
        } else {
            MaterialTheme.typography.body2
        }

        else -> bodyTextStyle
    }
}

/**
 * Final label after the match: extra time and penalty shootout have their own strings; every other
 * detail uses the generic after label.
 */
@Composable
private fun MatchInfo.statusAfter(): String = when (statusDetail) {
    StatusDetail.EXTRA_TIME -> stringResource(id = R.string.status_after_extra_time)
    StatusDetail.PENALTY_SHOOTOUT -> stringResource(id = R.string.status_penalties)
    else -> stringResource(id = R.string.status_after)
}

/**
 * Applies the default locale to the formatter and tries to use that locale's digit style as well.
 * If building the decimal style throws, the formatter keeps its own decimal style but still gets
 * the locale.
 */
private fun DateTimeFormatter.decimalStyleOrDefault(): DateTimeFormatter {
    val locale = Locale.getDefault()
    return runCatching { withDecimalStyle(DecimalStyle.of(locale)) }
        .getOrDefault(this)
        .withLocale(locale)
}

/**
 * Returns the time text and an optional second line for a match not yet started. POSTPONED,
 * CANCELLED, SUSPENDED, DELAYED and ABANDONED give no time and no second line.
 */
@Composable
private fun MatchInfo.statusBefore(): Pair<String, String?> {
    val provider = LocalTimeProvider.current
    // The time provider converts kickoff milliseconds into its own zone, and the formatting below
    // uses that zone.
    val dateTime = provider.dateTime(kickoffAtInMs)

    return when (statusDetail) {
        StatusDetail.POSTPONED -> "" to null
        StatusDetail.CANCELLED -> "" to null
        StatusDetail.SUSPENDED -> "" to null
        StatusDetail.DELAYED -> "" to null
        StatusDetail.ABANDONED -> "" to null
        else -> {
            // Follows the device's 24-hour setting. In 24-hour mode only the time is formatted. In
            // 12-hour mode the time and the twelveHourLabelFormat text are both formatted from the
            // same dateTime and returned as the pair.
            if (DateFormat.is24HourFormat(LocalContext.current)) {
                dateTime.toLocalTime()
                    .let { time -> kickOffTimeFormat24.decimalStyleOrDefault().format(time) } to null
            } else {
                kickOffTimeFormat12.decimalStyleOrDefault()
                    .format(dateTime) to twelveHourLabelFormat.decimalStyleOrDefault()
                    .format(dateTime)
            }
        }
    }
}

/**
 * Gives the day line for a kickoff timestamp in milliseconds, based on calendar days between today
 * and kickoff in the provider's zone. Same day gives the today string. One to six days ahead gives
 * the short day name. Anything else, including past dates and kickoffs a week or more away, uses
 * kickOffDayFormat.
 */
@Composable
private fun Long.weekday(): String {
    val locale = Locale.getDefault()
    val provider = LocalTimeProvider.current
    val dateTime = provider.dateTime(this)
    // Date-based, not hour-based: a kickoff at 00:30 tomorrow seen at 23:50 today gives daysDiff
    // 1, not 0.
    val daysDiff = ChronoUnit.DAYS.between(provider.nowZonedDateTime().toLocalDate(), dateTime.toLocalDate())

    return if (daysDiff == 0L) {
        stringResource(id = R.string.today)
    } else if (daysDiff in 1L..6L) {
        DayOfWeek.from(dateTime).getDisplayName(org.threeten.bp.format.TextStyle.SHORT, locale)
    } else {
        kickOffDayFormat.withLocale(locale).format(dateTime)
    }
}

/**
 * No icon when there are no notifications. Otherwise one icon for active and one for muted
 * notifications.
 */
@Composable
private fun notificationsIcon(status: MatchNotificationStatus): Painter? {
    return when (status) {
        MatchNotificationStatus.NO_NOTIFICATIONS -> null
        MatchNotificationStatus.ACTIVE_NOTIFICATIONS -> painterResource(id = R.drawable.ic_notifications_active)
        MatchNotificationStatus.MUTED_NOTIFICATIONS -> painterResource(id = R.drawable.ic_notifications_muted)
    }
}

/**
 * Abandoned matches count as cancelled here, which hides both the score column and the day label.
 */
private val MatchInfo.isCancelled: Boolean
    get() = listOf(StatusDetail.CANCELLED, StatusDetail.ABANDONED).contains(statusDetail)

/**
 * Suspended and interrupted matches count as postponed for the same hiding rules.
 */
private val MatchInfo.isPostponed: Boolean
    get() = listOf(StatusDetail.POSTPONED, StatusDetail.SUSPENDED, StatusDetail.INTERRUPTED).contains(
        statusDetail
    )

/**
 * True only once the match has left the BEFORE status and a score object exists; the current
 * values inside may still be null.
 */
private val MatchInfo.isScoreExist: Boolean
    get() = status != MatchStatus.BEFORE && score != null

/**
 * Collects the followed-teams Rx stream as Compose state, starting from an empty list. remember
 * keeps the State instance from the first composition and returns it on later recompositions.
 */
@Composable
private fun rememberFollowedTeams(): State<List<FollowedTeam>> {
    val followedTeams = LocalFollowedTeams.current
    val state = followedTeams.observeFollowedTeams().asFlow().collectAsState(initial = emptyList())
    return remember { state }
}

/**
 * Builds the MatchState for one match id. A task loads the match; notification status and followed
 * status are collected from Rx streams as state; the toggle functions run their work in a
 * coroutine scope that is cancelled when this composable leaves the composition.
 */
@Composable
fun rememberMatchState(id: Long): MatchState {
    val client = LocalForzaClient.current
    val storage = LocalFollowedMatches.current
    val followInteractor = LocalFollowInteractor.current
    val notifDataSource = LocalNotificationDataSource.current
    val dataSettings = LocalDataSettings.current
    val context = LocalContext.current
    val muteInteractor = LocalMuteInteractor.current
    val referrer = LocalReferrer.current

    val scope = rememberCoroutineScope()
    val task = createTask({
        match(client, id)
    })
    // Recomputed on each emission of either the notification entities or the muted ids. It reads
    // task.result at emission time and reports NO_NOTIFICATIONS while no match is loaded.
    // distinctUntilChanged drops repeated equal statuses.
    val notificationStatusState = Observables.combineLatest(
        notifDataSource.observeAllMatchListEntitiesWithNotifications(),
        dataSettings.observeMutedMatches()
    ) { notifications, mutedMatches ->
        task.result?.let { notifications.getStatusForMatch(it, mutedMatches) }
            ?: MatchNotificationStatus.NO_NOTIFICATIONS
    }.distinctUntilChanged().asFlow()
        .collectAsState(initial = MatchNotificationStatus.NO_NOTIFICATIONS)

    // Starts as true, so the match counts as followed until storage emits its list.
    val followedState = storage.getAllFollowedMatches().map { list ->
        list.any { it.id == id }
    }.asFlow().collectAsState(initial = true)

    // Loads the match once for each id; a new id triggers a new load.
    LaunchedEffect(id) {
        task.invoke()
    }

    // Reload live matches periodically
    LaunchedEffect(task.inProgress) {
        val match = task.result
        if (match?.status == MatchStatus.LIVE) {
            val interval = dataSettings.updateInterval.seconds
            delay(interval)
            task.invoke(false)
        }
    }

    // Shows a short toast confirming a follow or unfollow, with the match description or team name
    // placed into the string resource.
    fun notifyFollowChanged(context: Context, follow: Boolean, targetName: String) {
        val followPsrt = if (follow) {
            R.string.follow_added_toast
        } else {
            R.string.follow_removed_toast
        }

        Toast.makeText(context, context.getString(followPsrt, targetName), Toast.LENGTH_SHORT).show()
    }

    fun toggleFollow(
        task: Task<MatchInfo>, scope: CoroutineScope, followInteractor: FollowInteractor, context: Context,
        follow: Boolean
    ) {
        // Does nothing until a match is loaded. The toast appears only after the follow or
        // unfollow call has returned inside the coroutine.
        val match = task.result ?: return
        scope.launch {
            if (follow) {
                followInteractor.followMatch(match, referrer)
            } else {
                followInteractor.unfollowMatch(match, referrer)
            }
            notifyFollowChanged(context, follow, match.description)
        }
    }

    fun toggleMute(
        task: Task<MatchInfo>, scope: CoroutineScope, muteInteractor: MuteInteractor
    ) {
        val match = task.result ?: return
        scope.launch {
            muteInteractor.toggleMute(match, referrer)
        }
    }

    fun toggleTeamFollow(
        task: Task<MatchInfo>,
        scope: CoroutineScope,
        followInteractor: FollowInteractor,
        context: Context,
        team: Team,
        follow: Boolean
    ) {
        // A loaded match is required even though only the team is used, so team follow is disabled
        // until the match has loaded.
        task.result ?: return
        scope.launch {
            if (follow) {
                // The follow and unfollow calls are awaited, so the toast follows the completed
                // operation. If a call fails, the exception ends the coroutine before the toast is
                // shown.
                followInteractor.followTeam(team, referrer).await()
            } else {
                followInteractor.unfollowTeam(team.id, referrer).await()
            }
            notifyFollowChanged(context, follow, team.name)
        }
    }

    // A new object is created on every composition. match and error are snapshots of the task
    // taken now, while notificationStatus and isFollowed read their remembered State values
    // whenever they are accessed.
    return object : MatchState {
        override var match: MatchInfo? = task.result

        override var error: Throwable? = task.error

        override val notificationStatus: MatchNotificationStatus by remember {
            notificationStatusState
        }

        override val isFollowed: Boolean by remember {
            followedState
        }

        /**
         * Each override passes the current task, scope, interactors and context to the local
         * function with the same name.
         */
        override fun toggleFollow(follow: Boolean) {
            toggleFollow(
                task,
                scope,
                followInteractor,
                context,
                follow
            )
        }

        override fun toggleMute() {
            toggleMute(
                task,
                scope,
                muteInteractor
            )
        }

        override fun toggleTeamFollow(team: Team, follow: Boolean) {
            toggleTeamFollow(
                task, scope, followInteractor, context,
                team, follow
            )
        }

    }
}

/**
 * Adapts the entity lists to MatchNotificationStatus.getStatusForMatch, passing the match id, its
 * tournament id and the pair of home and away team ids.
 */
private fun MatchListEntitiesWithNotifications.getStatusForMatch(
    match: MatchInfo, mutedMatches: List<Long>
): MatchNotificationStatus {
    return MatchNotificationStatus.getStatusForMatch(
        matchId = match.id,
        tournamentId = match.tournament.id,
        teamsIds = match.homeTeam.id to match.awayTeam.id,
        matchesWithNotifications = matches,
        tournamentsWithNotifications = tournaments,
        teamsWithNotifications = teams,
        mutedMatches = mutedMatches
    )
}

/**
 * Kickoff instant in the system default zone. MoreMenu compares it with the time provider's now to
 * decide whether the calendar item is shown.
 */
fun MatchContract.kickOffDate(): ZonedDateTime = ZonedDateTime.ofInstant(
    Instant.ofEpochMilli(kickoffAtInMs), ZoneId.systemDefault()
)
