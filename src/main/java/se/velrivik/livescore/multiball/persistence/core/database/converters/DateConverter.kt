/*
 * Maps nullable epoch-millisecond Longs to java.util.Date and back, passing null through unchanged
 * in both directions.
 */
package se.velrivik.livescore.multiball.persistence.core.database.converters

import java.util.Date

class DateConverter {

    fun convertFromLongOrNull(dateInMs: Long?): Date? =
        dateInMs?.let { Date(it) }

    fun convertToLongOrNull(date: Date?): Long? =
        date?.time
}
