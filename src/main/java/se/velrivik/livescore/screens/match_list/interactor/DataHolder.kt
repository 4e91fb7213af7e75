/*
 * Immutable value joining an update interval, the merged matches result and the calendar TV
 * listings result so they move as one.
 */
package se.velrivik.livescore.screens.match_list.interactor

import se.velrivik.livescore.screens.match_list.repository.MergedMatchesResult
import se.velrivik.livescore.tv_listings.CalendarTvListingsResult

internal data class DataHolder(
    val updateIntervalValue: Long,
    val matchesResult: MergedMatchesResult,
    val tvListingsResult: CalendarTvListingsResult
)
