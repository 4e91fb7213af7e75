/*
 * Builds the full-width detailed-statistics tab row, driven by the time span held in
 * StatisticsState. The same ordinal picks the selected tab and places the indicator.
 */
package se.velrivik.livescore.profile.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import se.velrivik.livescore.profile.StatisticsState

@Suppress("FunctionName")
@Composable
internal fun DetailedStatisticsTabRow(
    statsState: StatisticsState,
) {
    // The enum ordinal is used as the tab index. Weekly must come first and AllTime second to
    // match the tab order. Any constant with ordinal 2 or more would index past the two tab
    // positions.
    val ordinal = statsState.timeSpan.ordinal
    TabRow(
        selectedTabIndex = ordinal,
        modifier = Modifier.fillMaxWidth(),
        backgroundColor = MaterialTheme.colors.surface,
        indicator = { tabPositions ->
            DetailedStatisticsTabIndicator(ordinal, tabPositions)
        },
        tabs = {
            DetailedStatisticsTimeSpanTabs(statsState)
        },
    )
}
