/*
 * Decides whether a cached calendar day has moved out of the window of days kept around today.
 * Each entry's key is parsed as an ISO local date and compared with today's date from the time
 * provider; the entry's Long value is ignored.
 */
package se.velrivik.livescore.multiball.persistence.core.storage.cache_purging.purgin_strategy

import java.util.concurrent.TimeUnit

import timber.log.Timber

import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit

import se.velrivik.livescore.time.TimeProvider

class CalendarOutOfScreenPurgingStrategy(
        private val timeProvider: TimeProvider,
        private val daysCount: Int,
        private val startDiffFromCurrentDay: Int
) : PurgingStrategy<Map.Entry<String, Long>> {

    override fun isElementExpired(element: Map.Entry<String, Long>) = element.key.let {
        val currentDate = timeProvider.epochDayToLocalDate(TimeUnit.MILLISECONDS.toDays(timeProvider.now()))
        val lastShownDate = LocalDate.parse(it, DateTimeFormatter.ISO_LOCAL_DATE)
        // Positive for dates after today and negative for earlier ones; a key not in yyyy-MM-dd
        // form makes parse throw.
        ChronoUnit.DAYS.between(currentDate, lastShownDate)
    }.apply {
        Timber.d("daysFromNow = $this.")
    }.let {
        // Expired when the date lies outside [-startDiffFromCurrentDay, daysCount) days from today
        val min = -startDiffFromCurrentDay
        val max = daysCount
        // Example: with startDiffFromCurrentDay 3 and daysCount 7, offsets -3 through 6 are kept,
        // while -4 or 7 expire.
        min > it || max <= it
    }
}
