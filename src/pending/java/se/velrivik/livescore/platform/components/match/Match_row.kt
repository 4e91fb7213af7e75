/*
 * Draws one match as a clickable row with the home team on the left, a status and score column in
 * the middle and the away team on the right. All three parts read the same UiState, and only the
 * Loaded state supplies a match to show. For Loaded, each team's view data and score come from a
 * TeamInMatchUi built from the match and that team. The InProgress state draws just the middle
 * column, empty but covered by a shimmering placeholder. Any other state leaves the row with an
 * empty middle column.
 */
package se.velrivik.livescore.platform.components.match

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer

import se.velrivik.livescore.domain.MatchContract
import se.velrivik.livescore.domain.MatchStatus
import se.velrivik.livescore.platform.UiState
import se.velrivik.livescore.platform.components.team.TeamColumn
import se.velrivik.livescore.platform.components.team.TeamColumnStyle
import se.velrivik.livescore.platform.components.team.TeamInMatchUi

@Composable
fun MatchRow(
    matchState: UiState<MatchContract>,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // clickable comes before padding, so the padded area also reacts to taps. animateContentSize
    // animates the height change when content arrives. The caller's modifier is chained last,
    // after these.
    Row(
        modifier = Modifier
            .clickable(onClick = onClick)
            .padding(vertical = 8.dp)
            .animateContentSize()
            .then(modifier)
    ) {
        // Both team columns share one style so the two sides match in size.
        val teamStyle = TeamColumnStyle.teamColumnStyle(64.dp, 16.sp)

        (matchState as? UiState.Loaded)?.value?.let { TeamInMatchUi(it, it.homeTeam) }?.let {
            // With weight 1f on both team columns and 0.5f on the middle, a 360dp row gives each
            // team 144dp and the middle at most 72dp.
            TeamColumn(
                it.teamUi,
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f),
                style = teamStyle
            )
        }

        // One value sets both the middle column's minimum size and the status width, so they stay
        // equal.
        val size = 56
        // fill = false lets this column be narrower than its weighted share, but never below 56dp.
        Column(
            modifier = Modifier
                .defaultMinSize(minWidth = size.dp, minHeight = size.dp)
                .weight(0.5f, fill = false)
                .padding(top = 16.dp)
                .placeholder(
                    visible = matchState is UiState.InProgress,
                    highlight = PlaceholderHighlight.shimmer(),
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            (matchState as? UiState.Loaded)?.value?.let {
                // remember recomputes showScore only when the status or the score changes.
                val statusUi = it.matchStatus
                // The score is only shown for live or finished matches that have one
                val showScore = remember(it.matchStatus, it.score) {
                    (statusUi.status == MatchStatus.LIVE || statusUi.status == MatchStatus.AFTER) &&
                        it.score != null
                }

                // Each side's score is read through TeamInMatchUi, giving text such as "2 : 1".
                if (showScore) Text(
                    "${TeamInMatchUi(it, it.homeTeam).score} : ${
                        TeamInMatchUi(it, it.awayTeam).score}",
                    fontSize = 24.sp,
                    fontWeight = FontWeight.ExtraBold,
                )

                // The status keeps a fixed 56dp width and is drawn even when no score is shown.
                Status(
                    it.matchStatus,
                    modifier = Modifier
                        .wrapContentHeight()
                        .width(size.dp),
                )
            }
        }

        (matchState as? UiState.Loaded)?.value?.let {
            // The away column mirrors the home column and is skipped unless the state is Loaded.
            TeamColumn(
                TeamInMatchUi(it, it.awayTeam).teamUi,
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f),
                style = teamStyle
            )
        }
    }
}
