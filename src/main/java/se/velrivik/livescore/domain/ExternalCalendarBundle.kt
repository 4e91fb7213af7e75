/*
 * Bundles a match's calendar entry data and derives its end time and description.
 */
package se.velrivik.livescore.domain

import java.util.concurrent.TimeUnit

data class ExternalCalendarBundle(
    val title: String,
    val startDate: Long,
    val matchId: Long,
    val tournamentName: String,
    val competition: String?,
    val deepLink: String? = null,
) {
    /**
     * Adds minutes as milliseconds, so the default of 105 adds 6,300,000 to startDate.
     */
    fun endDate(minutes: Long = 105) = startDate + TimeUnit.MINUTES.toMillis(minutes)

    val description get() = "$tournamentName${if (!competition.isNullOrBlank()) ", $competition" else ""}${if (!deepLink.isNullOrBlank()) "\n$deepLink" else ""}"
}
