/*
 * Shows the user-since value as one weighted entry inside a caller's row.
 */
package se.velrivik.livescore.profile.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import se.velrivik.livescore.profile.StatisticsState

@Composable
internal fun StatisticsCardRowEntry(
    statisticsState: StatisticsState,
    row: RowScope,
) {
    // Modifier.weight exists only inside RowScope, so the row is passed in. With weight 1f, the
    // entry shares the row's width evenly with other entries of weight 1f.
    Entry(
        stringResource(se.velrivik.livescore.profile.R.string.C),
        statisticsState.userSince,
        with(row) { Modifier.weight(1f) },
    )
}
