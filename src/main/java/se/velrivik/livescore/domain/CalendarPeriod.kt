/*
 * Pairs the current date's position from the start with the number of days shown.
 */
package se.velrivik.livescore.domain

data class CalendarPeriod(
    val currentDatePositionFromStart: Int,
    val amountOfDaysOnScreen: Int,
)
