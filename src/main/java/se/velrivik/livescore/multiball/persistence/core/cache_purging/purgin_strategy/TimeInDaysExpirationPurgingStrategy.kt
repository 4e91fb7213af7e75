/*
 * Marks a cached entry expired when its value, an epoch-millisecond timestamp, lies more than
 * expirationInDays whole days before the provider's current time. The entry's key is ignored.
 */
package se.velrivik.livescore.multiball.persistence.core.cache_purging.purgin_strategy

import org.threeten.bp.Instant
import org.threeten.bp.temporal.ChronoUnit

import se.velrivik.livescore.time.TimeProvider

import logging.Logger

class TimeInDaysExpirationPurgingStrategy(
    private val timeProvider: TimeProvider,
    private val expirationInDays: Int
) : PurgingStrategy<Map.Entry<String, Long>> {

    override fun isElementExpired(element: Map.Entry<String, Long>): Boolean {
        val elementTimeStamp: Instant = Instant.ofEpochMilli(element.value)
        val dateTime: Instant = Instant.ofEpochMilli(timeProvider.now())
        val daysFromNow: Long = ChronoUnit.DAYS.between(elementTimeStamp, dateTime)
        Logger.log("daysFromNow = $daysFromNow.")

        // DAYS.between truncates. With expirationInDays 2, an entry 2 days and 23 hours old gives
        // 2 and is kept. A future timestamp gives a negative count and is also kept.
        return daysFromNow > expirationInDays
    }
}
