/*
 * Returns a row-scoped composable lambda that draws one MatchTeamRedCard per count, each preceded
 * by a 4dp spacer.
 */
package se.velrivik.livescore.team_widget.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.RowScope
import androidx.glance.layout.Spacer
import androidx.glance.layout.height
import androidx.glance.layout.width

@Suppress("FunctionName")
internal fun MatchTeamRedCardsRow(
    redCardCount: Int
): @Composable RowScope.() -> Unit {
    return {
        // A zero or negative count draws nothing, because repeat then runs no iterations.
        repeat(redCardCount) {
            Spacer(modifier = GlanceModifier.width(4.dp).height(0.dp))
            MatchTeamRedCard()
        }
    }
}
