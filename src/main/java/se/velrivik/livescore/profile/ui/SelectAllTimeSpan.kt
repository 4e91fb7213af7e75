/*
 * Click handler that switches the shared statistics state to the all-time span.
 */
package se.velrivik.livescore.profile.ui

import se.velrivik.livescore.profile.StatisticsState
import se.velrivik.livescore.profile.model.UserStatistics

internal class SelectAllTimeSpan(
    private val statsState: StatisticsState,
) : Function0<Unit> {
    /**
     * Writing timeSpan is what moves the selection to the All time tab.
     */
    override fun invoke() {
        statsState.timeSpan = UserStatistics.Consumption.TimeSpan.AllTime
    }
}
