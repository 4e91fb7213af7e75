/*
 * Reports the device's current UTC offset in whole minutes; for example, 7200 offset seconds give
 * 120.
 */
package se.velrivik.livescore.time

import org.threeten.bp.Duration
import org.threeten.bp.OffsetDateTime

object TimeUtil {

    fun getUtcOffsetInMinutes(): Long {
        val offsetInSeconds = OffsetDateTime.now().offset.totalSeconds.toLong()
        return Duration.ofSeconds(offsetInSeconds).toMinutes()
    }
}
