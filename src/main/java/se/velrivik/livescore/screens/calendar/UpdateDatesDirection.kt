/*
 * Marks which way the calendar's dates are updated, with Initial for the first update.
 */
package se.velrivik.livescore.screens.calendar

enum class UpdateDatesDirection { Right, Left, Initial }
