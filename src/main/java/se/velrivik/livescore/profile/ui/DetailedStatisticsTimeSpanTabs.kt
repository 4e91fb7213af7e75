/*
 * Emits the two time-span tabs. Each tab is marked selected by comparing it with the current
 * timeSpan, and each click writes a new span back into the shared StatisticsState.
 */
package se.velrivik.livescore.profile.ui

import androidx.compose.foundation.layout.height
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import se.velrivik.livescore.profile.StatisticsState
import se.velrivik.livescore.profile.model.UserStatistics

@Suppress("FunctionName")
@Composable
internal fun DetailedStatisticsTimeSpanTabs(
    statsState: StatisticsState,
) {
    // Only one tab can match the current span. When the span is Weekly, only the first tab shows
    // as selected.
    Tab(
        selected = statsState.timeSpan == UserStatistics.Consumption.TimeSpan.Weekly,
        onClick = SelectWeeklyTimeSpan(statsState),
        modifier = Modifier.height(40.dp),
    ) {
        Text(text = "Weekly")
    }
    Tab(
        selected = statsState.timeSpan == UserStatistics.Consumption.TimeSpan.AllTime,
        onClick = SelectAllTimeSpan(statsState),
        modifier = Modifier.height(40.dp),
    ) {
        Text(text = "All time")
    }
}
