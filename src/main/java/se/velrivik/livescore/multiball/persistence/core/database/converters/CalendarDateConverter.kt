/*
 * Stores a calendar date as its epoch-day count: toTable maps year, month and day to days since
 * 1970-01-01, so 1970-01-02 is 1, and toEntity rebuilds a CalendarDate from that count.
 */
package se.velrivik.livescore.multiball.persistence.core.database.converters

import org.threeten.bp.LocalDate

import se.velrivik.livescore.domain.CalendarDate
import se.velrivik.livescore.domain.CalendarDateContract

class CalendarDateConverter {

    fun toEntity(calendarDate: Long): CalendarDateContract {
        val date = LocalDate.ofEpochDay(calendarDate)
        return CalendarDate(date.year, date.monthValue, date.dayOfMonth)
    }

    fun toTable(calendarDate: CalendarDateContract): Long =
        LocalDate.of(calendarDate.year, calendarDate.month, calendarDate.day).toEpochDay()
}
