/*
 * Abstraction over the current time and over conversions between millisecond timestamps, epoch
 * days, dates and zoned date-times, so callers get the clock and these conversions through one
 * interface.
 */
package se.velrivik.livescore.time

import org.threeten.bp.Duration
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZonedDateTime

interface TimeProvider {
	fun now(): Long

	fun nowDate(): LocalDate

	fun nowDateTime(): LocalDateTime

	fun nowZonedDateTime(): ZonedDateTime

	fun localDateToEpochDay(localDate: LocalDate): Long

	fun parseDate(year: Int, month: Int, day: Int): LocalDate

	fun dateTime(timestamp: Long): LocalDateTime

	fun epochDayToLocalDate(epochDay: Long): LocalDate

	fun zonedDateTime(timestamp: Long): ZonedDateTime

	fun durationOf(milliseconds: Long): Duration

	fun utcOffsetInMinutes(): Long
}
