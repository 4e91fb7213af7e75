/*
 * Reuses a contract that already is a CalendarDate; others are rebuilt from year, month and day.
 */
package se.velrivik.livescore.domain.mappers

import se.velrivik.livescore.domain.CalendarDate
import se.velrivik.livescore.domain.CalendarDateContract

fun CalendarDateContract.toDomain() : CalendarDate {
    return if (this is CalendarDate) {
        this
    } else {
        CalendarDate(year, month, day)
    }
}
