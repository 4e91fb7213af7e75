/*
 * Stacks two top-consumption sections, one for top teams and one for top tournaments. Each has an
 * uppercased string-resource heading, and both share the same appearance-animation flag.
 */
package se.velrivik.livescore.profile.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import java.util.Locale

import se.velrivik.livescore.profile.StatisticsState

@Suppress("FunctionName")
@Composable
internal fun StatisticsCardColumn(
    statisticsState: StatisticsState,
    animateAppearance: Boolean,
) {
    Column(modifier = Modifier.padding(top = 8.dp, bottom = 8.dp)) {
        // Locale.ROOT keeps the uppercasing the same on every device locale. A Turkish locale, for
        // example, would otherwise turn "i" into a dotted capital I.
        TopConsumption(
            stringResource(se.velrivik.livescore.profile.R.string.h0).uppercase(Locale.ROOT),
            statisticsState.topTeams,
            animateAppearance,
        )
        // The same flag is passed to both sections, so they animate together or not at all.
        TopConsumption(
            stringResource(se.velrivik.livescore.profile.R.string.g0).uppercase(Locale.ROOT),
            statisticsState.topTournaments,
            animateAppearance,
        )
    }
}
