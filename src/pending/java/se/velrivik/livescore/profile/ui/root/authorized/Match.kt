/*
 * Draws a single match row and a recent-form strip with Jetpack Compose. Match lays out a fixed
 * 56dp-high row: a status column, an optional score column, the two team rows, and optional video
 * and notification icons. The private extension helpers pick texts, colours and text styles from
 * the match's status and status detail. Kick-off times and weekdays come from LocalTimeProvider
 * and are formatted with ThreeTen formatters set to the default locale, while the 12/24-hour
 * choice follows the device setting read through LocalContext. Every composable helper reads
 * MaterialTheme or composition locals, so it can only be called during composition.
 */
package se.velrivik.livescore.profile.ui.root.authorized

import android.text.format.DateFormat
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Locale
import org.threeten.bp.DayOfWeek
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DecimalStyle
import org.threeten.bp.format.TextStyle as ThreeTenTextStyle
import org.threeten.bp.temporal.ChronoUnit
import se.velrivik.livescore.domain.Form
import se.velrivik.livescore.domain.Match
import se.velrivik.livescore.domain.MatchStatus
import se.velrivik.livescore.domain.StatusDetail
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.domain.Winner
import se.velrivik.livescore.domain.notifications.MatchNotificationStatus
import se.velrivik.livescore.platform.ForzaTheme
import se.velrivik.livescore.platform.subtitle
import se.velrivik.livescore.profile.LocalTimeProvider
import se.velrivik.livescore.profile.R
import se.velrivik.livescore.utils.uikit.displayName
import se.velrivik.livescore.utils.uikit.match_item.kickOffDayFormat
import se.velrivik.livescore.utils.uikit.match_item.kickOffTimeFormat12
import se.velrivik.livescore.utils.uikit.match_item.kickOffTimeFormat24
import se.velrivik.livescore.utils.uikit.match_item.twelveHourLabelFormat
import se.velrivik.livescore.utils.uikit.models.getWinner

/**
 * Draws one 20dp-wide column per entry in list order, with a label above a thin coloured bar. An
 * empty list gives an empty row. An entry other than W, D or L gets an empty label and a
 * transparent bar.
 */
@Composable
fun LastMatchForm(form: List<Form>, modifier: Modifier = Modifier) = Row(modifier = modifier) {
    form.forEach { form ->
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = formText(form),
                modifier = Modifier.width(20.dp).padding(2.dp),
                style = MaterialTheme.typography.subtitle,
                maxLines = 1
            )

            // The padding comes before the background in the chain, so the colour fills only the
            // inner 16dp of the 20dp width and leaves 2dp gaps between neighbouring bars.
            Box(
                modifier = Modifier
                    .height(2.dp)
                    .width(20.dp)
                    .padding(horizontal = 2.dp)
                    .background(
                        color = formColor(form)
                    )
            )
        }
    }
}

/**
 * Five entries that cover all three labelled outcomes, so every label and colour shows in the
 * preview.
 */
@Preview
@Composable
fun LastMatchFormPreview() = ForzaTheme {
    LastMatchForm(listOf(Form.W, Form.L, Form.D, Form.L, Form.D))
}

@Composable
fun Match(
    match: Match,
    notifications: MatchNotificationStatus,
    followedTeams: List<Team>,
    modifier: Modifier = Modifier
) = Row(
    modifier = modifier
        .fillMaxWidth()
        .height(56.dp),
    verticalAlignment = Alignment.CenterVertically
) {
    // The score column appears only once a score exists after kick-off, and not for cancelled or
    // postponed details. For example, a LIVE match with a score but a SUSPENDED detail has no
    // score column, and the team names shift left.
    val hasGoals = match.isScoreExist && !match.isPostponed && !match.isCancelled
    Status(match = match)
    if (hasGoals) {
        Goals(match = match)
    }
    // The weight makes the team column take whatever width is left after the fixed-width status,
    // score and icon parts, and the end padding keeps the names off the icons.
    Teams(
        match = match,
        followedTeams = followedTeams,
        modifier = Modifier
            .weight(1f)
            .padding(
                end = 4.dp
            )
    )

    if (match.hasVideos) {
        Icon(
            painter = painterResource(id = R.drawable.d),
            contentDescription = null,
            modifier = Modifier
                .padding(end = 4.dp)
                .size(16.dp),
            tint = MaterialTheme.colors.onSurface.copy(alpha = 0.35f)
        )
    }

    // Gives null for NO_NOTIFICATIONS, in which case no bell icon is drawn and the row ends with
    // just the spacer.
    val icon = notifications.getIcon()
    if (icon != null) {
        Icon(
            painter = icon,
            contentDescription = null,
            modifier = Modifier
                .padding(end = 4.dp)
                .size(24.dp),
            tint = MaterialTheme.colors.onSurface.copy(alpha = 0.35f)
        )
    }

    Spacer(
        Modifier.size(4.dp)
    )
}

/**
 * Shows the home score above the away score in a 24dp column whose background follows the match
 * status. The alpha comes after the background in the chain, so for LIVE matches it fades the
 * score texts to 0.75 but leaves the background at full strength.
 */
@Composable
private fun Goals(match: Match) {
    val bgColor = match.getBackgroundColor()
    val goalsColor = when (match.status) {
        MatchStatus.LIVE -> MaterialTheme.colors.onPrimary
        else -> MaterialTheme.colors.onSurface
    }

    Column(
        modifier = Modifier
            .width(24.dp)
            .fillMaxHeight()
            .background(
                color = bgColor
            )
            .alpha(if (match.status == MatchStatus.LIVE) 0.75f else 1f),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // A missing score, or a score without a current value, shows as 0. Each side's style comes
        // from getTextStyleByScore, so the winning side's number stands out from the other.
        Text(
            text = (match.score?.current?.home ?: 0).toString(),
            modifier = Modifier.fillMaxWidth(),
            color = goalsColor,
            style = match.getTextStyleByScore(true),
            textAlign = TextAlign.Center
        )

        Text(
            text = (match.score?.current?.away ?: 0).toString(),
            modifier = Modifier.fillMaxWidth(),
            color = goalsColor,
            style = match.getTextStyleByScore(false),
            textAlign = TextAlign.Center
        )
    }
}

@Composable
private fun Status(match: Match) {
    // Sets onSurface as the default content colour for texts here that set no colour of their own.
    // The LIVE text overrides it with onPrimary so it reads on the secondary background.
    CompositionLocalProvider(LocalContentColor provides MaterialTheme.colors.onSurface) {
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .width(56.dp)
                .background(
                    color = match.getStatusBgColor()
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            when (match.status) {
                MatchStatus.BEFORE -> {
                    val dateStyle = MaterialTheme.typography.h5.copy(
                        color = MaterialTheme.colors.onSurface.copy(alpha = 0.54f),
                        fontSize = 10.sp,
                        textAlign = TextAlign.Center
                    )
                    val timeStyle = MaterialTheme.typography.h5.copy(
                        fontSize = 15.sp,
                        fontWeight = FontWeight.W300,
                        textAlign = TextAlign.Center
                    )

                    // The weekday is hidden for cancelled and postponed details. INTERRUPTED
                    // counts as postponed here but is not in getStatusBefore's list, so it hides
                    // the weekday yet still shows the kick-off time.
                    if (!match.isCancelled && !match.isPostponed) {
                        Text(
                            text = match.getWeekday().uppercase(Locale.ROOT),
                            style = dateStyle
                        )
                    }

                    // On a 12-hour device, den holds the label from twelveHourLabelFormat and is
                    // printed under the time. On a 24-hour device it is null and only the time
                    // shows.
                    val (time, den) = match.getStatusBefore()
                    Text(
                        text = time,
                        style = timeStyle
                    )

                    if (den != null) {
                        Text(
                            text = den.uppercase(Locale.ROOT),
                            style = dateStyle
                        )
                    }
                }
                MatchStatus.LIVE -> {
                    Text(
                        text = match.getStatusLive(),
                        color = MaterialTheme.colors.onPrimary
                    )
                }
                MatchStatus.AFTER -> {
                    Text(
                        text = match.getStatusAft()
                    )
                }
                else -> Unit
            }
        }
    }
}

@Composable
private fun Teams(match: Match, followedTeams: List<Team>, modifier: Modifier) = Column(
    modifier = modifier
        .width(24.dp)
        .fillMaxHeight()
        .padding(horizontal = 8.dp),

    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.Start
) {
    // Followed teams are matched by id, not by object equality, so a Team copy with the same id
    // still gets the marker.
    with(match.homeTeam) {
        TeamRow(
            match = match,
            team = this,
            isFollowed = followedTeams.any { it.id == match.homeTeam.id },
            isHomeTeam = true
        )
    }
    with(match.awayTeam) {
        TeamRow(
            match = match,
            team = this,
            isFollowed = followedTeams.any { it.id == match.awayTeam.id },
            isHomeTeam = false
        )
    }
}

@Composable
private fun TeamRow(match: Match, team: Team, isFollowed: Boolean, isHomeTeam: Boolean) = Row(
    modifier = Modifier.fillMaxWidth(),
    verticalAlignment = Alignment.CenterVertically
) {
    // This fallback string is passed to displayName, which decides when to use it in place of the
    // team's own name.
    val teamUnknown = stringResource(id = R.string.s0)
    Text(
        text = team.displayName(teamUnknown),
        style = match.getTextStyleByScore(isHomeTeam)
    )

    if (isFollowed) {
        Icon(
            painter = painterResource(id = R.drawable.j),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 4.dp)
                .size(8.dp),
            tint = MaterialTheme.colors.onSurface.copy(alpha = 0.35f)
        )
    }

    // Draws one 6x10dp red box per red card for this side. A count of zero or less draws none,
    // since repeat runs no iterations.
    val redCards = match.redCards.let { if (isHomeTeam) it.home else it.away }
    repeat(redCards) {
        Box(
            modifier = Modifier
                .padding(start = 4.dp)
                .size(width = 6.dp, height = 10.dp)
                .background(
                    color = Color.Red
                )
        )
    }
}

/**
 * Returns the time text and an optional second line. Stopped or cancelled details give an empty
 * time and no second line. Otherwise the kick-off instant is converted by LocalTimeProvider and
 * formatted with the 12- or 24-hour formatter. The 24-hour branch formats only the local time of
 * day.
 */
@Composable
private fun Match.getStatusBefore(): Pair<String, String?> = when (statusDetail) {
    StatusDetail.ABANDONED,
    StatusDetail.CANCELLED,
    StatusDetail.DELAYED,
    StatusDetail.POSTPONED,
    StatusDetail.SUSPENDED -> "" to null

    else -> {
        LocalTimeProvider.current.dateTime(kickoffAtInMs).let { dateTime ->
            if (!DateFormat.is24HourFormat(LocalContext.current)) {
                val time = kickOffTimeFormat12.decimalStyleOrDefault().format(dateTime)
                val den = twelveHourLabelFormat.decimalStyleOrDefault().format(dateTime)
                time to den
            } else {
                kickOffTimeFormat24.decimalStyleOrDefault().format(dateTime.toLocalTime()) to null
            }
        }
    }
}

/**
 * Extra time and penalty shootout each get their own finished label. Every other detail, including
 * a null one, uses the default string.
 */
@Composable
private fun Match.getStatusAft(): String = stringResource(
    id = when (statusDetail) {
        StatusDetail.EXTRA_TIME -> R.string.a
        StatusDetail.PENALTY_SHOOTOUT -> R.string.D
        else -> R.string.t
    }
)

/**
 * Maps the live detail to a label. For a playing period it builds the minute mark from matchTime
 * instead: current 67 with added 2 gives 67′+, and added 0 or null gives 67′. A null current
 * minute falls back to R.string.x. INTERRUPTED maps to null, which the elvis at the end turns into
 * an empty string.
 */
@Composable
private fun Match.getStatusLive(): String = stringResource(
    id = when (statusDetail) {
        StatusDetail.HALFTIME_PAUSE -> R.string.v
        StatusDetail.PENALTY_SHOOTOUT -> R.string.D
        StatusDetail.AWAITING_PENALTY_SHOOTOUT -> R.string.D
        StatusDetail.INTERRUPTED -> null
        StatusDetail.AWAITING_EXTRA_TIME -> R.string.q
        StatusDetail.FIRST_HALF,
        StatusDetail.SECOND_HALF,
        StatusDetail.EXTRA_TIME_FIRST_HALF,
        StatusDetail.EXTRA_TIME_SECOND_HALF,
        StatusDetail.EXTRA_TIME_HALFTIME_PAUSE -> return matchTime.current?.let { current ->
            String.format(
                Locale.getDefault(),
                "%d%s%s",
                current,
                "\u2032",
                "+".takeIf {
                    (matchTime.added?.let { added -> added > 0 } ?: false)
                }.orEmpty()
            )
        } ?: stringResource(id = R.string.x)
        else -> R.string.x
    } ?: return ""
)

/**
 * Counts calendar days between today and the kick-off date, both taken from the time provider. A
 * count of 0 shows the today string, and 1 to 6 days ahead show the short weekday name. Anything
 * else, including past dates (negative counts) and dates a week or more away, uses
 * kickOffDayFormat. For example, a kick-off three days out shows a weekday, but yesterday shows a
 * date.
 */
@Composable
private fun Match.getWeekday(): String = with(LocalTimeProvider.current) {
    val kickOffTime = dateTime(kickoffAtInMs)
    val locale = Locale.getDefault()

    when (ChronoUnit.DAYS.between(nowZonedDateTime().toLocalDate(), kickOffTime.toLocalDate())) {
        0L -> stringResource(id = R.string.r0)
        in 1L..6L -> DayOfWeek.from(kickOffTime).getDisplayName(ThreeTenTextStyle.SHORT, locale)
        else -> kickOffDayFormat.withLocale(locale).format(kickOffTime)
    }
}

/**
 * Turns the notification state into a painter, or null when there is nothing to show. The when has
 * no else, so each enum value must be listed here.
 */
@Composable
private fun MatchNotificationStatus.getIcon() = when (this) {
    MatchNotificationStatus.ACTIVE_NOTIFICATIONS -> R.drawable.f
    MatchNotificationStatus.MUTED_NOTIFICATIONS -> R.drawable.g
    MatchNotificationStatus.NO_NOTIFICATIONS -> null
}?.let { painterResource(id = it) }

/**
 * Treated as cancelled: these details hide the weekday and the score column.
 */
private val Match.isCancelled: Boolean
    get() = listOf(
        StatusDetail.CANCELLED,
        StatusDetail.ABANDONED
    ).contains(statusDetail)

/**
 * INTERRUPTED is included, so an interrupted live match also loses its score column.
 */
private val Match.isPostponed: Boolean
    get() = listOf(
        StatusDetail.POSTPONED,
        StatusDetail.SUSPENDED,
        StatusDetail.INTERRUPTED
    ).contains(statusDetail)

/**
 * Before kick-off no score is shown, even if a score object is present.
 */
private val Match.isScoreExist: Boolean
    get() = status != MatchStatus.BEFORE && score != null

// The winning side is shown in the regular body weight, everything else in a light weight.
@Composable
private fun Match.getTextStyleByScore(isHome: Boolean): TextStyle = MaterialTheme.typography.body2.copy(
    fontWeight = FontWeight.W300
).let { textStyle ->
    val baseTextStyle = MaterialTheme.typography.body2

    // A draw, or any other result that is not HOME or AWAY, leaves both sides in the light style.
    // For example, with Winner.AWAY the home call gets W300 and the away call gets plain body2.
    when (getWinner()) {
        Winner.HOME -> if (isHome) baseTextStyle else textStyle
        Winner.AWAY -> if (isHome) textStyle else baseTextStyle
        else -> textStyle
    }
}

/**
 * Colours the score column. The AFTER tint (0.07) is stronger than the one the status column uses
 * (0.02), so the score stands out after full time.
 */
@Composable
private fun Match.getBackgroundColor() = when (status) {
    MatchStatus.BEFORE -> Color.Transparent
    MatchStatus.AFTER -> MaterialTheme.colors.onSurface.copy(alpha = 0.07f)
    MatchStatus.LIVE -> MaterialTheme.colors.secondaryVariant
}

/**
 * Colours the status column. LIVE uses secondary, paired with the onPrimary text chosen in Status.
 */
@Composable
private fun Match.getStatusBgColor() = when (status) {
    MatchStatus.BEFORE -> Color.Transparent
    MatchStatus.AFTER -> MaterialTheme.colors.onSurface.copy(alpha = 0.02f)
    MatchStatus.LIVE -> MaterialTheme.colors.secondary
}

@Composable
private fun formText(form: Form) = when (form) {
    Form.W -> stringResource(id = R.string.u0)
    Form.D -> stringResource(id = R.string.i)
    Form.L -> stringResource(id = R.string.w)
    else -> ""
}

@Composable
private fun formColor(form: Form) = when (form) {
    Form.W -> Color.Green
    Form.D -> Color.Cyan
    Form.L -> Color.Red
    else -> Color.Transparent
}

// Keeps the formatter's own decimal style when the default locale's one can't be applied.
private fun DateTimeFormatter.decimalStyleOrDefault(): DateTimeFormatter {
    val locale = Locale.getDefault()
    // runCatching catches any exception from building or applying the locale's decimal style, and
    // then the formatter's own style is kept. The default locale is applied in both cases.
    return (runCatching {
        withDecimalStyle(DecimalStyle.of(locale))
    }.getOrNull() ?: this).withLocale(locale)
}
