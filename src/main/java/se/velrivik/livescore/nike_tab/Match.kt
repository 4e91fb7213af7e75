/*
 * Compose UI for a single match, in two layouts: a compact 64 dp line with status, goals, team
 * names and a follow button, and a centered card with both crests and the score between them.
 * Shimmer placeholders fill each layout until the match arrives. rememberMatchState loads the
 * match by id through a task and keeps reloading it while it is live. It also joins the
 * notification-settings and followed-matches streams into a MatchState object that Match and
 * MatchRow read on every composition. The private helpers turn status and status detail into
 * colours, labels, kickoff times and weekday text.
 */
package se.velrivik.livescore.nike_tab

import android.content.Context
import android.text.format.DateFormat
import android.widget.Toast
import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import coil.compose.rememberImagePainter
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import org.threeten.bp.DayOfWeek
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DecimalStyle
import org.threeten.bp.format.TextStyle as ThreeTenTextStyle
import org.threeten.bp.temporal.ChronoUnit
import se.velrivik.livescore.R
import se.velrivik.livescore.domain.MatchInfo
import se.velrivik.livescore.domain.MatchStatus
import se.velrivik.livescore.domain.ScoreHolder
import se.velrivik.livescore.domain.StatusDetail
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.domain.Winner
import se.velrivik.livescore.domain.description
import se.velrivik.livescore.domain.imageUrl
import se.velrivik.livescore.domain.notifications.MatchNotificationStatus
import se.velrivik.livescore.multiball.persistence.core.database.entities.FollowedTeam
import se.velrivik.livescore.multiball.persistence.core.database.entities.MatchListEntitiesWithNotifications
import se.velrivik.livescore.platform.ForzaDefaults
import se.velrivik.livescore.platform.createTask
import se.velrivik.livescore.platform.components.LocalDataSettings
import se.velrivik.livescore.platform.components.LocalFollowInteractor
import se.velrivik.livescore.platform.components.LocalFollowedMatches
import se.velrivik.livescore.platform.components.LocalFollowedTeams
import se.velrivik.livescore.platform.components.LocalForzaClient
import se.velrivik.livescore.platform.components.LocalNavigationIntents
import se.velrivik.livescore.platform.components.LocalNotificationDataSource
import se.velrivik.livescore.platform.components.LocalNumberFormat
import se.velrivik.livescore.platform.components.LocalTimeProvider
import se.velrivik.livescore.platform.components.match.followMatch
import se.velrivik.livescore.platform.components.match.openMatch
import se.velrivik.livescore.platform.components.match.unfollowMatch
import se.velrivik.livescore.screens.playoff_trees.match
import se.velrivik.livescore.utils.uikit.displayName
import se.velrivik.livescore.utils.uikit.match_item.kickOffDayFormat
import se.velrivik.livescore.utils.uikit.match_item.kickOffTimeFormat12
import se.velrivik.livescore.utils.uikit.match_item.kickOffTimeFormat24
import se.velrivik.livescore.utils.uikit.match_item.twelveHourLabelFormat
import se.velrivik.livescore.utils.uikit.models.getWinner
import java.util.Locale
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Cross-fades between a placeholder and the loaded match whenever matchState.match changes between
 * null and a value. Any error is drawn separately, after the crossfade, so an error and a stale
 * match can appear together.
 */
@Composable
fun Match(
    matchState: MatchState,
    modifier: Modifier = Modifier,
) {
    val intents = LocalNavigationIntents.current
    val context = LocalContext.current

    // animateContentSize lets the height change smoothly when the 64 dp placeholder is swapped for
    // a row of different height.
    Crossfade(
        targetState = matchState.match,
        modifier = Modifier.animateContentSize(),
    ) {
        if (it == null) {
            MatchColumnPlaceholder(modifier)
        } else {
            // The click handler comes before the caller's modifier, so the whole padded row is
            // clickable. The button reports the inverse of `following`, and toggleFollow turns
            // that into a follow or unfollow call.
            MatchColumn(
                match = it,
                notificationStatus = matchState.notificationStatus,
                modifier = Modifier
                    .clickable { intents.openMatch(it, context, "Nike Tab") }
                    .then(modifier),
                following = matchState.isFollowed,
                onToggleFollow = { matchState.toggleFollow(it) }
            )
        }
    }

    // Shown as the raw toString of the throwable, outside the crossfade.
    val error = matchState.error

    if (error != null) {
        Surface {
            Text(text = error.toString())
        }
    }
}

/**
 * Lays out, left to right, a 56 dp status box, an optional 24 dp goals column, the two team names,
 * optional video and notification icons, and a follow button. The button is left out once the
 * match has status AFTER.
 */
@Composable
fun MatchColumn(
    match: MatchInfo,
    notificationStatus: MatchNotificationStatus,
    modifier: Modifier = Modifier,
    following: Boolean,
    onToggleFollow: (Boolean) -> Unit,
) {
    // Subscribes to the followed-teams stream; until its first emission the list is empty, so no
    // team is marked as followed.
    val followedTeams = rememberFollowedTeams()
    // Goals are hidden for cancelled or postponed matches even when a score exists, and for any
    // match still BEFORE kickoff.
    val isScoreExist = !match.isCancelled() && !match.isPostponed() && match.isScoreExist()

    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(64.dp)
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // status
        Status(match)

        // score
        if (isScoreExist) Goals(match)

        // team
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(end = 4.dp)
                .width(24.dp)
                .fillMaxHeight()
                .padding(horizontal = 8.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // Matches on team id only; the same lookup runs for the home and away side.
            val homeTeamFollowed = followedTeams.any { it.id == match.homeTeam.id }
            TeamRow(match, match.homeTeam, homeTeamFollowed, true)

            val awayTeamFollowed = followedTeams.any { it.id == match.awayTeam.id }
            TeamRow(match, match.awayTeam, awayTeamFollowed, false)
        }

        if (match.hasVideos) {
            Icon(
                painter = painterResource(R.drawable.ic_videos),
                contentDescription = null,
                modifier = Modifier.padding(end = 4.dp).size(16.dp),
                tint = MaterialTheme.colors.onSurface.copy(alpha = 0.35f)
            )
        }

        // NO_NOTIFICATIONS yields null, so no icon is drawn and no space is reserved for one.
        notificationsIcon(notificationStatus)?.let {
            Icon(
                painter = it,
                contentDescription = null,
                modifier = Modifier.padding(end = 4.dp).size(24.dp),
                tint = MaterialTheme.colors.onSurface.copy(alpha = 0.35f)
            )
        }

        // follow
        if (match.status != MatchStatus.AFTER) {
            // Keeps a fixed gap between the icons and the follow button.
            Spacer(Modifier.width(24.dp))
            // Label switches between the following and follow strings purely from the `following`
            // flag passed in.
            OutlinedButton(onClick = { onToggleFollow(!following) }, colors = ForzaDefaults.outlinedButtonColors()) {
                Text(
                    text = stringResource(
                        id = if (following) {
                            R.string.following
                        } else {
                            R.string.follow
                        }
                    )
                )
            }
        }
    }
}

/**
 * Mirrors MatchColumn's 64 dp row with a grey block where the status box goes and two text bars.
 */
@Composable
private fun MatchColumnPlaceholder(
    modifier: Modifier = Modifier,
) = Row(
    modifier
        .fillMaxWidth()
        .height(64.dp)
        .padding(8.dp),
    verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = Arrangement.Start
) {
    Spacer(
        Modifier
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
        // Bar widths are drawn from 100 to 150 dp inclusive each time this composes, since the
        // random values are not remembered.
        Spacer(
            Modifier
                .height(16.dp)
                .width((100..150).random().dp)
                .placeholder(visible = true)
        )
        Spacer(Modifier.height(4.dp))
        Spacer(
            Modifier
                .height(14.dp)
                .width((100..150).random().dp)
                .placeholder(visible = true)
        )
    }
}

/**
 * Card layout: home team and away team each take weight 1, and the centre column takes weight 0.5,
 * holding the score (when shown) above the status.
 */
@Composable
fun MatchRow(
    matchState: MatchState,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val navigation = LocalNavigationIntents.current
    val formatter = LocalNumberFormat.current

    // wrapContentSize before animateContentSize lets the card size itself to the placeholder or
    // the loaded content and animate between them.
    Crossfade(
        targetState = matchState.match,
        modifier = Modifier.wrapContentSize().animateContentSize(),
    ) {
        if (it == null) {
            MatchRowPlaceholder(modifier)
        } else {
            Row(
                modifier = Modifier
                    .clickable { navigation.openMatch(it, context, "Nike Tab") }
                    .padding(8.dp)
                    .then(modifier),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Team(it.homeTeam, Modifier.fillMaxHeight().weight(1f))
                Column(
                    modifier = Modifier.weight(0.5f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Same score rule as MatchColumn's isScoreExist guard: not cancelled, not
                    // postponed, past BEFORE and with a non-null score.
                    if (!it.isCancelled() &&
                        !it.isPostponed() &&
                        it.isScoreExist()
                    ) {
                        // The 0–0 fallback only applies when score exists but current is null.
                        // Example: home 2, away 1 renders as "2 : 1", each number run through the
                        // composition's number format.
                        val score = (it.score?.current ?: ScoreHolder(0, 0))
                        Text(
                            text = formatter.format(score.home) + " : " + formatter.format(score.away),
                            fontSize = 24.sp,
                            fontWeight = FontWeight.ExtraBold
                        )
                    }
                    Status(it)
                }
                Team(it.awayTeam, Modifier.fillMaxHeight().weight(1f))
            }
        }
    }

    val error = matchState.error

    if (error != null) {
        Surface {
            Text(text = error.toString())
        }
    }
}

/**
 * Two team placeholders with a shimmering 52 dp block between them, using the same 1 / 0.5 / 1
 * weights as the loaded card.
 */
@Composable
private fun MatchRowPlaceholder(
    modifier: Modifier = Modifier,
) = Column(modifier) {
    Row(
        Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        TeamPlaceholder(Modifier.weight(1f))
        Spacer(
            Modifier
                .weight(0.5f)
                .size(52.dp)
                .placeholder(visible = true, highlight = PlaceholderHighlight.shimmer())
        )
        TeamPlaceholder(Modifier.weight(1f))
    }
}

/**
 * Crest at 64 dp with Fit scaling, then the name centred below it.
 */
@Composable
private fun Team(team: Team, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The painter loads team.imageUrl through Coil and is remembered per call site.
        val painter = rememberImagePainter(data = team.imageUrl)

        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.size(64.dp),
            contentScale = ContentScale.Fit
        )

        Text(
            modifier = Modifier.padding(top = 4.dp),
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            text = team.name
        )
    }
}

/**
 * Circular grey crest placeholder and a name bar 100–120 dp wide, chosen again on each
 * composition.
 */
@Composable
private fun TeamPlaceholder(modifier: Modifier = Modifier) = Column(
    modifier.fillMaxHeight(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally
) {
    Spacer(Modifier.size(64.dp).placeholder(visible = true, shape = CircleShape))
    Spacer(Modifier.height(8.dp))
    Spacer(
        Modifier
            .height(16.dp)
            .width((100..120).random().dp)
            .placeholder(visible = true)
    )
}

/**
 * One team line in MatchColumn: display name, an optional followed-team dot, then one red box per
 * red card for that side.
 */
@Composable
private fun TeamRow(
    match: MatchInfo,
    team: Team,
    isFollowed: Boolean,
    isHomeTeam: Boolean,
) = Row(
    modifier = Modifier.fillMaxWidth(),
    verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = Arrangement.Start
) {
    // Bold when this side is the winner, light otherwise; see textStyleByScore.
    Text(
        text = team.displayName(stringResource(R.string.team_display_name_suffix)),
        style = match.textStyleByScore(isHomeTeam)
    )

    if (isFollowed) {
        Icon(
            painter = painterResource(R.drawable.ic_followed_team),
            contentDescription = null,
            modifier = Modifier.padding(start = 4.dp).size(8.dp),
            tint = MaterialTheme.colors.onSurface.copy(alpha = 0.35f)
        )
    }

    val redCards = match.redCards

    // Draws nothing when the count is zero. Example: redCards.away = 2 on the away row draws two
    // 6×10 dp red boxes.
    repeat(times = if (isHomeTeam) redCards.home else redCards.away) {
        Box(modifier = Modifier.padding(start = 4.dp).size(width = 6.dp, height = 10.dp).background(color = Color.Red))
    }
}

/**
 * Narrow column with home goals above away goals; the winning side's number is bold.
 */
@Composable
private fun Goals(match: MatchInfo) {
    val formatter = LocalNumberFormat.current

    // Live matches get the secondaryVariant background at 0.75 alpha with onPrimary text; finished
    // matches get a faint onSurface tint.
    Column(
        modifier = Modifier
            .width(24.dp)
            .fillMaxHeight()
            .background(goalsBgColor(match))
            .alpha(if (match.status == MatchStatus.LIVE) 0.75f else 1f),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier.fillMaxWidth(),
            color = if (match.status == MatchStatus.LIVE) MaterialTheme.colors.onPrimary else MaterialTheme.colors.onSurface,
            textAlign = TextAlign.Center,
            text = formatter.format(match.score?.current?.home ?: 0),
            style = match.textStyleByScore(true)
        )
        Text(
            modifier = Modifier.fillMaxWidth(),
            color = if (match.status == MatchStatus.LIVE) MaterialTheme.colors.onPrimary else MaterialTheme.colors.onSurface,
            textAlign = TextAlign.Center,
            text = formatter.format(match.score?.current?.away ?: 0),
            style = match.textStyleByScore(false)
        )
    }
}

/**
 * Fixed 56 dp box whose content depends on match.status; any status other than BEFORE, LIVE or
 * AFTER leaves it empty.
 */
@Composable
private fun Status(match: MatchInfo) {
    // Sets onSurface as the default text colour. Only the LIVE label overrides it, with onPrimary,
    // to sit on the secondary background.
    CompositionLocalProvider(LocalContentColor provides MaterialTheme.colors.onSurface) {
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .width(56.dp)
                .background(statusBgColor(match)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            when (match.status) {
                MatchStatus.BEFORE -> {
                    val labelStyle = MaterialTheme.typography.h5.copy(
                        color = MaterialTheme.colors.onSurface.copy(alpha = 0.54f),
                        fontSize = 10.sp,
                        textAlign = TextAlign.Center
                    )
                    val timeStyle = MaterialTheme.typography.h5.copy(
                        fontSize = 15.sp,
                        fontWeight = FontWeight.W300,
                        textAlign = TextAlign.Center
                    )
                    // DELAYED is not in isCancelled or isPostponed, so a delayed match still shows
                    // its weekday, while statusBefore gives it a blank time.
                    if (!match.isCancelled() && !match.isPostponed()) {
                        Text(
                            text = weekday(match).uppercase(Locale.ROOT),
                            style = labelStyle
                        )
                    }
                    // value1 is the kickoff time, or empty for the details listed in statusBefore.
                    // value2 is set only in 12-hour mode and is drawn uppercased in the small
                    // label style.
                    val (value1, value2) = statusBefore(match)
                    Text(text = value1, style = timeStyle)
                    value2?.let { Text(text = it.uppercase(Locale.ROOT), style = labelStyle) }
                }
                MatchStatus.LIVE -> Text(text = statusLive(match), color = MaterialTheme.colors.onPrimary)
                MatchStatus.AFTER -> Text(text = statusAfter(match))
                else -> Unit
            }
        }
    }
}

/**
 * Starts from body2 at weight W300 and swaps in plain body2 for the winning side. When getWinner
 * gives neither HOME nor AWAY, both sides stay light.
 */
@Composable
private fun MatchInfo.textStyleByScore(
    isFirstTeam: Boolean,
): TextStyle {
    var textStyle = MaterialTheme.typography.body2.copy(fontWeight = FontWeight.W300)

    val boldStyle = MaterialTheme.typography.body2

    when (this.getWinner()) {
        Winner.HOME -> if (isFirstTeam) textStyle = boldStyle
        Winner.AWAY -> if (!isFirstTeam) textStyle = boldStyle
        else -> Unit
    }

    return textStyle
}

/**
 * The when has no else branch, so every MatchStatus value needs its own branch here for this to
 * compile.
 */
@Composable
private fun goalsBgColor(match: MatchInfo): Color = match.status.let {
    when (it) {
        MatchStatus.BEFORE -> Color.Transparent
        MatchStatus.LIVE -> MaterialTheme.colors.secondaryVariant
        MatchStatus.AFTER -> MaterialTheme.colors.onSurface.copy(alpha = 0.07f)
    }
}

/**
 * Uses the same three-way split as goalsBgColor, but with the secondary colour for LIVE and a
 * fainter 0.02 tint for AFTER.
 */
@Composable
private fun statusBgColor(match: MatchInfo): Color = match.status.let {
    when (it) {
        MatchStatus.BEFORE -> Color.Transparent
        MatchStatus.LIVE -> MaterialTheme.colors.secondary
        MatchStatus.AFTER -> MaterialTheme.colors.onSurface.copy(alpha = 0.02f)
    }
}

/**
 * Active and muted notifications each get their own drawable; NO_NOTIFICATIONS returns null so the
 * caller draws nothing.
 */
@Composable
private fun notificationsIcon(status: MatchNotificationStatus): Painter? = when (status) {
    MatchNotificationStatus.ACTIVE_NOTIFICATIONS -> painterResource(R.drawable.ic_notifications_active)
    MatchNotificationStatus.MUTED_NOTIFICATIONS -> painterResource(R.drawable.ic_notifications_muted)
    MatchNotificationStatus.NO_NOTIFICATIONS -> null
}

/**
 * Converts the Rx stream of followed teams into a Flow and collects it as Compose state, starting
 * from an empty list.
 */
@Composable
private fun rememberFollowedTeams(): List<FollowedTeam> {
    val followedTeams = LocalFollowedTeams.current
    val state = followedTeams.observeFollowedTeams().asFlow().collectAsState(initial = emptyList())
    return remember { state }.value
}

/**
 * Any detail other than a penalty shootout or extra time reads as the plain finished label.
 */
@Composable
private fun statusAfter(match: MatchInfo) = when (match.statusDetail) {
    StatusDetail.PENALTY_SHOOTOUT -> stringResource(R.string.status_penalties)
    StatusDetail.EXTRA_TIME -> stringResource(R.string.status_after_extra_time)
    else -> stringResource(R.string.status_finished)
}

/**
 * Returns the kickoff time plus an optional second label. The 12- or 24-hour choice follows the
 * device's DateFormat.is24HourFormat setting.
 */
@Composable
private fun statusBefore(
    match: MatchInfo
): Pair<String, String?> {
    val provider = LocalTimeProvider.current
    val dateTime = provider.dateTime(match.kickoffAtInMs)
    // For postponed, cancelled, suspended, delayed or abandoned matches the time is an empty
    // string with no label.
    return when (match.statusDetail) {
        StatusDetail.POSTPONED,
        StatusDetail.CANCELLED,
        StatusDetail.SUSPENDED,
        StatusDetail.DELAYED,
        StatusDetail.ABANDONED -> "" to null

        else -> if (!DateFormat.is24HourFormat(LocalContext.current)) {
            // The 12-hour path formats the full date-time twice, once for the time and once for
            // the label drawn under it.
            val time = kickOffTimeFormat12.decimalStyleOrDefault().format(dateTime)
            val twelve = twelveHourLabelFormat.decimalStyleOrDefault().format(dateTime)
            time to twelve
        } else {
            // The 24-hour path formats only the local time and returns no label.
            val time24 = kickOffTimeFormat24.decimalStyleOrDefault().format(dateTime.toLocalTime())
            time24 to null
        }
    }
}

/**
 * Cancelled here covers both CANCELLED and ABANDONED.
 */
private fun MatchInfo.isCancelled() =
    listOf(StatusDetail.CANCELLED, StatusDetail.ABANDONED).contains(statusDetail)

/**
 * Postponed here covers POSTPONED, SUSPENDED and INTERRUPTED; it decides whether goals and the
 * weekday are shown.
 */
private fun MatchInfo.isPostponed() =
    listOf(StatusDetail.POSTPONED, StatusDetail.SUSPENDED, StatusDetail.INTERRUPTED).contains(statusDetail)

/**
 * True once the match has left BEFORE and a score object exists, whatever the status detail.
 */
private fun MatchInfo.isScoreExist() =
    status != MatchStatus.BEFORE && score != null

/**
 * Reads the client, follow and notification sources from composition locals and builds a fresh
 * MatchState on every recomposition. That state reflects the task's current result and error and
 * the two collected streams.
 */
@Composable
fun rememberMatchState(
    id: Long,
): MatchState {
    val context = LocalContext.current
    val client = LocalForzaClient.current
    val followedMatches = LocalFollowedMatches.current
    val followInteractor = LocalFollowInteractor.current
    val dataSource = LocalNotificationDataSource.current
    val dataSettings = LocalDataSettings.current

    val scope = rememberCoroutineScope()
    // The task wraps the playoff-tree match loader for this id; its result, error and inProgress
    // drive everything below.
    val loadMatch = createTask({ match(client, id) })

    // Re-maps each distinct notification snapshot using the match loaded at that moment. If no
    // match has loaded yet, the status falls back to NO_NOTIFICATIONS.
    val notificationStatusState = dataSource
        .observeAllMatchListEntitiesWithNotifications()
        .distinctUntilChanged()
        .map { loadMatch.result?.let { res -> it.getStatusForMatch(res, dataSettings.mutedMatches) } ?: MatchNotificationStatus.NO_NOTIFICATIONS }
        .asFlow()
        .collectAsState(initial = MatchNotificationStatus.NO_NOTIFICATIONS)

    // True when any followed match has this id; it starts as false until the stream emits.
    val followedState = followedMatches
        .getAllFollowedMatches()
        .map { followedMatches -> followedMatches.any { followedMatch -> followedMatch.id == id } }
        .asFlow()
        .collectAsState(initial = false)

    // Keyed on id, so the load runs on first composition and again whenever a different id is
    // passed.
    LaunchedEffect(id) {
        loadMatch.invoke()
    }

    // While a live match is shown, reload it after the configured update interval
    LaunchedEffect(loadMatch.inProgress) {
        // Keyed on inProgress, so each change of that flag restarts this block and cancels a
        // pending delay. Nothing is scheduled before a first result or for a match that is not
        // LIVE.
        val current = loadMatch.result ?: return@LaunchedEffect
        if (current.status == MatchStatus.LIVE) {
            // updateInterval is read as seconds; for example, a value of 30 waits 30 seconds
            // before calling invoke(false).
            delay(dataSettings.updateInterval.toDuration(DurationUnit.SECONDS))
            loadMatch.invoke(false)
        }
    }

    // match and error are copied from the task when this object is built; they change only through
    // the recomposition that builds the next object.
    return object : MatchState {
        override var match: MatchInfo? = loadMatch.result
        override var error: Throwable? = loadMatch.error
        /**
         * Both flags delegate to the State objects collected above, so reading them always returns
         * the latest emitted value.
         */
        override val notificationStatus by remember { notificationStatusState }
        override val isFollowed by remember { followedState }

        override fun toggleFollow(follow: Boolean) {
            // Does nothing until a match has loaded. The toast is shown only when following, after
            // followMatch has returned; a failed call skips it.
            val match = loadMatch.result ?: return
            scope.launch {
                try {
                    if (!follow) {
                        followInteractor.unfollowMatch(match, "Nike Tab")
                    } else {
                        followInteractor.followMatch(match, "Nike Tab")
                        notifyMatchFollowed(context, match)
                    }
                } catch (e: CancellationException) {
                    // Rethrown so that cancelling the composition's scope still stops the
                    // coroutine; any other Exception is caught and dropped with no message.
                    throw e
                } catch (e: Exception) {
                }
            }
        }
    }
}

/**
 * Passes the match, tournament and both team ids, together with the snapshot's match, tournament
 * and team lists and the muted match ids, to the shared MatchNotificationStatus resolver.
 */
private fun MatchListEntitiesWithNotifications.getStatusForMatch(
    match: MatchInfo,
    mutedMatches: List<Long>,
) = MatchNotificationStatus.getStatusForMatch(
    match.id,
    match.tournament.id,
    match.homeTeam.id to match.awayTeam.id,
    matches,
    tournaments,
    teams,
    mutedMatches,
)

/**
 * Builds the live label. INTERRUPTED gives an empty string, halftime gets its own label, and the
 * playing periods show the current minute.
 */
@Composable
private fun statusLive(match: MatchInfo): String {
    return when (match.statusDetail) {
        StatusDetail.INTERRUPTED -> ""
        StatusDetail.HALFTIME_PAUSE -> stringResource(R.string.status_halftime)
        // EXTRA_TIME_HALFTIME_PAUSE sits with the playing periods, so it shows a minute rather
        // than the halftime label.
        StatusDetail.FIRST_HALF,
        StatusDetail.SECOND_HALF,
        StatusDetail.EXTRA_TIME_FIRST_HALF,
        StatusDetail.EXTRA_TIME_HALFTIME_PAUSE,
        StatusDetail.EXTRA_TIME_SECOND_HALF,
        -> match.matchTime.current?.let { current ->
            val injuryTime = match.matchTime.added?.takeIf { i -> i > 0 }?.let { "+" } ?: ""
            // Minute, then a prime mark, then "+" when added time is positive; the number of added
            // minutes is not printed. Example: current 90, added 4 gives "90′+"; added 0 or null
            // gives "90′". A null current falls back to the live label.
            String.format(Locale.getDefault(), "%d%s%s", current, "′", injuryTime)
        } ?: stringResource(R.string.status_live)

        StatusDetail.AWAITING_EXTRA_TIME -> stringResource(R.string.status_awaiting_extra_time)
        StatusDetail.AWAITING_PENALTY_SHOOTOUT -> stringResource(R.string.status_penalties)
        StatusDetail.PENALTY_SHOOTOUT -> stringResource(R.string.status_penalties)
        else -> stringResource(R.string.status_live)
    }
}

/**
 * Compares calendar dates, not elapsed hours, from the time provider's current zoned date to the
 * kickoff date.
 */
@Composable
private fun weekday(match: MatchInfo): String {
    val provider = LocalTimeProvider.current
    val dateTime = provider.dateTime(match.kickoffAtInMs)
    val locale = Locale.getDefault()
    val diff = ChronoUnit.DAYS.between(provider.nowZonedDateTime().toLocalDate(), dateTime.toLocalDate())
    // A difference of 0 gives the today string, and 1 to 6 gives the short localized day name;
    // Status uppercases the result. Past dates and dates 7 or more days ahead use kickOffDayFormat
    // in the default locale.
    return when (diff) {
        0L -> stringResource(R.string.today)
        in 1L..6L -> DayOfWeek.from(dateTime).getDisplayName(ThreeTenTextStyle.SHORT, locale)
        else -> kickOffDayFormat.withLocale(locale).format(dateTime)
    }
}

/**
 * Shows a short toast built from the match_followed string with the match description filled in.
 */
private fun notifyMatchFollowed(context: Context, match: MatchInfo) {
    Toast.makeText(
        context,
        context.getString(R.string.match_followed, match.description),
        Toast.LENGTH_SHORT
    ).show()
}

/**
 * Applies the default locale's digits and the default locale to a formatter.
 */
private fun DateTimeFormatter.decimalStyleOrDefault(): DateTimeFormatter {
    val locale = Locale.getDefault()
    // If building the decimal style throws, the receiver is kept unchanged and only the locale is
    // applied.
    return runCatching { withDecimalStyle(DecimalStyle.of(locale)) }
        .getOrDefault(this)
        .withLocale(locale)
}
