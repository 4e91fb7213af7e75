/*
 * Declares day, month and year as plain Int values, with no range checks.
 */
package se.velrivik.livescore.domain

interface CalendarDateContract {
    val day: Int
    val month: Int
    val year: Int
}
