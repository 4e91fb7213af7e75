/*
 * Draws the status cell of a match as a centred column whose content depends first on the status
 * detail and then on the overall match status. Postponed-type and cancelled-type details show an
 * icon; otherwise LIVE shows a running-time or phase label, AFTER shows a result label and BEFORE
 * shows kickoff date, time and, on 12-hour clocks, an AM/PM marker. The extension properties below
 * build these strings from the kickoff, and each caches its result with remember keyed on kickoff.
 */
package se.velrivik.livescore.platform.components.match

import android.text.format.DateFormat

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.rememberAsyncImagePainter

import java.util.Locale

import org.threeten.bp.DayOfWeek
import org.threeten.bp.format.TextStyle
import org.threeten.bp.temporal.ChronoUnit

import se.velrivik.livescore.domain.MatchStatus
import se.velrivik.livescore.domain.MatchTimeContract
import se.velrivik.livescore.domain.StatusDetail
import se.velrivik.livescore.platform.R
import se.velrivik.livescore.platform.components.LocalTimeProvider

@Composable
fun Status(matchStatus: StatusUi, modifier: Modifier = Modifier) {
    // Providing onSurface as the content colour lets the icons and the AFTER label, which set no
    // colour of their own, pick it up.
    CompositionLocalProvider(LocalContentColor provides MaterialTheme.colors.onSurface) {
        Column(
            modifier = modifier.background(matchStatus.backgroundColor()),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The detail is checked before the status, so a disrupted or cancelled detail shows
            // its icon whatever the status says.
            when (matchStatus.statusDetail) {
                StatusDetail.POSTPONED, StatusDetail.SUSPENDED, StatusDetail.INTERRUPTED -> {
                    Icon(
                        rememberAsyncImagePainter(R.drawable.ic_postponed),
                        contentDescription = "Match Postponed",
                        Modifier.size(40.dp),
                        tint = MaterialTheme.colors.onSurface
                    )
                }
                StatusDetail.CANCELLED, StatusDetail.ABANDONED -> {
                    Icon(
                        rememberAsyncImagePainter(R.drawable.ic_cancelled),
                        contentDescription = "Match Cancelled",
                        Modifier.size(40.dp),
                        tint = MaterialTheme.colors.onSurface
                    )
                }
                else -> when (matchStatus.status) {
                    MatchStatus.LIVE -> {
                        val label = when (matchStatus.statusDetail) {
                            StatusDetail.INTERRUPTED -> {
                                ""
                            }
                            StatusDetail.HALFTIME_PAUSE -> stringResource(R.string.halftime)
                            StatusDetail.FIRST_HALF, StatusDetail.EXTRA_TIME_FIRST_HALF,
                            StatusDetail.EXTRA_TIME_HALFTIME_PAUSE, StatusDetail.SECOND_HALF,
                            StatusDetail.EXTRA_TIME_SECOND_HALF -> {
                                // A null matchTime, or one with no current minute, falls back to
                                // the plain live label; for example, current 67 with added 0 gives
                                // "67′".
                                val matchTime = matchStatus.matchTime?.asStringOrNull()
                                matchTime ?: stringResource(R.string.live)
                            }
                            StatusDetail.AWAITING_EXTRA_TIME -> stringResource(R.string.awaiting_extra_time)
                            StatusDetail.PENALTY_SHOOTOUT, StatusDetail.AWAITING_PENALTY_SHOOTOUT -> {
                                stringResource(R.string.penalty_shootout)
                            }
                            else -> stringResource(R.string.live)
                        }

                        Text(
                            label,
                            color = MaterialTheme.colors.onPrimary
                        )
                    }
                    MatchStatus.AFTER -> {
                        // Only penalty shootout and extra time get their own labels; every other
                        // detail on a finished match reads as full time.
                        val label = when (matchStatus.statusDetail) {
                            StatusDetail.PENALTY_SHOOTOUT -> (stringResource(R.string.penalty_shootout))
                            StatusDetail.EXTRA_TIME -> (stringResource(R.string.after_extra_time))
                            else -> (stringResource(R.string.full_time))
                        }
                        Text(label)
                    }
                    // Three lines are stacked: a small dimmed date, a larger light time, and an
                    // optional dimmed AM/PM marker.
                    MatchStatus.BEFORE -> {
                        Text(
                            matchStatus.date.uppercase(),
                            color = MaterialTheme.colors.onSurface.copy(alpha = 0.54F),
                            fontSize = 10.sp,
                            textAlign = TextAlign.Center
                        )
                        Text(
                            matchStatus.time,
                            color = MaterialTheme.colors.onSurface,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Light,
                            textAlign = TextAlign.Center
                        )
                        // The device's 12/24-hour setting is read on each composition, so the
                        // marker appears or disappears with that setting.
                        if (!DateFormat.is24HourFormat(LocalContext.current)) {
                            // AM/PM marker for 12-hour clocks
                            val fmt = rememberTimeFormatter("a")
                            // Keyed on both kickoff and formatter, so the marker is formatted
                            // again only when one of them changes.
                            val amPm = remember(matchStatus.kickoff, fmt) {
                                fmt.format(matchStatus.kickoff).uppercase()
                            }
                            Text(
                                amPm,
                                color = MaterialTheme.colors.onSurface.copy(alpha = 0.54F),
                                fontSize = 10.sp,
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                    else -> {}
                }
            }
        }
    }
}

// Minute with a prime, followed by "+" when added time is running
fun MatchTimeContract.asStringOrNull(): String? {
    // Works like this: current 45 with added 3 gives "45′+", while added 0 or null gives "45′".
    // The added minutes are never printed, only the plus sign, and a null current makes the whole
    // result null.
    return current?.toInt()?.let { "$it" + "\u2032" + (added?.let { i -> if (i > 0) "+" else "" } ?: "") }
}

/**
 * Matches the detail group that Status draws with the postponed icon.
 */
val StatusUi.isPostponed: Boolean get() = statusDetail in listOf(StatusDetail.POSTPONED, StatusDetail.SUSPENDED, StatusDetail.INTERRUPTED)
/**
 * Matches the detail group that Status draws with the cancelled icon.
 */
val StatusUi.isCancelled: Boolean get() = statusDetail in listOf(StatusDetail.CANCELLED, StatusDetail.ABANDONED)

// Today, the weekday within the coming week, otherwise day and month
val StatusUi.date: String
    @Composable get() {
        val timeProvider = LocalTimeProvider.current

        // The formatter and the "today" string are fetched outside remember because composable
        // calls cannot run inside its lambda.
        val dateFormatter = rememberDateFormatter("d MMM")
        val today = stringResource(R.string.today)

        // The current date is read inside the remembered block, so the day difference is worked
        // out once per kickoff and not on every recomposition.
        return remember(kickoff) {
            val now = timeProvider.nowZonedDateTime().toLocalDate()
            val target = kickoff.toLocalDate()
            // Both sides are reduced to local dates, so only calendar days count: a kickoff at
            // 00:30 tomorrow gives 1 even when that is less than an hour away.
            val diff = ChronoUnit.DAYS.between(now, target)
            if (diff == 0L) {
                today
            } else if (diff in 1..6) {
                DayOfWeek.from(kickoff).getDisplayName(TextStyle.SHORT, Locale.getDefault())
            } else {
                dateFormatter.format(kickoff)
            }
        }
    }

val StatusUi.time: String
    @Composable get() {
        val timeFormatter = rememberTimeFormatter()
        // Only the time of day of the kickoff is formatted, using the formatter's default pattern.
        return remember(kickoff) {
            timeFormatter.format(kickoff.toLocalTime())
        }
    }
