/*
 * Declares a season's id, name, and start and end calendar dates.
 */
package se.velrivik.livescore.domain

interface SeasonContract {
    val id: Long
    val name: String
    val startsOn: CalendarDateContract
    val endsOn: CalendarDateContract
}
