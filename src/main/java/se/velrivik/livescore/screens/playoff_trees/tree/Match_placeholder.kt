/*
 * Draws one playoff-tree match slot as a fixed-height row: a faintly tinted date cell on the left,
 * then the home and away team names stacked on the right. Any missing date or team name shows as
 * "-". The date cell turns the match date into epoch millis and passes it to the private weekday
 * extension. That extension reads the current time from LocalTimeProvider and picks a relative
 * label, using the shared dayMonthFormat for dates further away.
 */
package se.velrivik.livescore.screens.playoff_trees.tree

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import java.util.Locale

import org.threeten.bp.DayOfWeek
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.TextStyle
import org.threeten.bp.temporal.ChronoUnit

import se.velrivik.livescore.platform.components.LocalTimeProvider
import se.velrivik.livescore.screens.playoff_trees.R
import se.velrivik.livescore.screens.playoff_trees.TreeMatch

@Composable
fun MatchPlaceholderColumn(
    treeMatch: TreeMatch,
    modifier: Modifier = Modifier
) {
    // The fixed 64dp height is what the fillMaxHeight children stretch to, so both columns centre
    // their content in the same band.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(64.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The fixed 56dp width leaves room for the two-line day/month label.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .width(56.dp)
                .background(
                    MaterialTheme.colors.onSurface.copy(alpha = 0.02f)
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null date skips the conversion and weekday entirely. weekday is composable, so it
            // must stay inside this composition scope.
            Text(
                treeMatch.date?.toEpochMilliseconds()?.weekday() ?: "-",
                style = MaterialTheme.typography.h5.copy(
                    fontSize = 15.sp,
                    textAlign = TextAlign.Center,
                    fontWeight = FontWeight.W300
                ),
                color = MaterialTheme.colors.onSurface
            )
        }
        // weight(1f) gives the name column all the width left after the 56dp date cell.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .padding(
                    horizontal = 8.dp
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    treeMatch.homeTeamName ?: "-",
                    style = MaterialTheme.typography.body2.copy(
                        fontWeight = FontWeight.W300
                    )
                )
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    treeMatch.awayTeamName ?: "-",
                    style = MaterialTheme.typography.body2.copy(
                        fontWeight = FontWeight.W300
                    )
                )
            }
        }
    }
}

// Formats epoch millis as "today", a short weekday within the next week, or day and month otherwise.
@Composable
private fun Long.weekday(): String {
    // Both the match time and "now" come from the same provider, so the day difference uses one
    // clock and zone.
    val timeProvider = LocalTimeProvider.current
    val date = timeProvider.dateTime(this)
    val locale = Locale.getDefault()
    // Counts whole calendar days between local dates, not 24-hour spans. For example, now on the
    // 10th and a match on the 13th gives 3, so the label is a short weekday. A match on the 9th
    // gives -1, which falls to the day/month branch.
    val between = ChronoUnit.DAYS.between(timeProvider.nowZonedDateTime().toLocalDate(), date.toLocalDate())
    return when {
        between == 0L ->
            stringResource(R.string.today)
        // The range stops at 6 so a match exactly a week ahead shows its date rather than today's
        // weekday name.
        between in 1..6 ->
            DayOfWeek.from(date).getDisplayName(TextStyle.SHORT, locale)
        else -> dayMonthFormat.withLocale(locale).format(date)
    }
}

/**
 * The newline puts the day number above the month abbreviation. withLocale returns a new
 * formatter, so this shared instance keeps its own locale.
 */
private val dayMonthFormat = DateTimeFormatter.ofPattern("d\nMMM")
