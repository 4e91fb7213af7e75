/*
 * Carries the date whose TV listings the calendar asks for.
 */
package se.velrivik.livescore.tv_listings

data class CalendarTvListingsRequest(
    val date: String
)
