/*
 * Converts seasons between the domain and database forms, saving start and end dates as epoch-day
 * counts through threetenbp LocalDate.
 */
package se.velrivik.livescore.multiball.persistence.core.database.mappers

import org.threeten.bp.LocalDate

import se.velrivik.livescore.domain.CalendarDate
import se.velrivik.livescore.multiball.persistence.core.database.entities.Season

/**
 * Counts days from 1970-01-01, so 0 gives 1970-01-01 and 10957 gives 2000-01-01.
 */
private fun Long.dateFromEpoch(): CalendarDate {
    val date = LocalDate.ofEpochDay(this)
    return CalendarDate(date.year, date.monthValue, date.dayOfMonth)
}

/**
 * LocalDate.of throws DateTimeException for an impossible date, such as month 13.
 */
private fun CalendarDate.epochFromDate(): Long {
    return LocalDate.of(year, month, day).toEpochDay()
}

internal fun se.velrivik.livescore.domain.Season.toDb() = Season(
    id = id,
    name = name,
    startsOnTimestamp = startsOn.epochFromDate(),
    endsOnTimestamp = endsOn.epochFromDate()
)

internal fun Season.toDomain(): se.velrivik.livescore.domain.Season = se.velrivik.livescore.domain.Season(
    id = id,
    name = name,
    startsOn = startsOnTimestamp.dateFromEpoch(),
    endsOn = endsOnTimestamp.dateFromEpoch()
)
