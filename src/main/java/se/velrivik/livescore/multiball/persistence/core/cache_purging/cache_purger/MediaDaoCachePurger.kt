/*
 * Deletes media older than a configured age: purge() subtracts expirationPeriod from the
 * provider's current zoned time, converts the result to epoch milliseconds and hands that cutoff
 * to MediaDao.cleanExpiredMedia. No state is kept between calls.
 */
package se.velrivik.livescore.multiball.persistence.core.cache_purging.cache_purger

import org.threeten.bp.Duration

import se.velrivik.livescore.multiball.persistence.core.database.dao.MediaDao
import se.velrivik.livescore.time.TimeProvider

class MediaDaoCachePurger(
    private val mediaDao: MediaDao,
    private val timeProvider: TimeProvider,
    private val expirationPeriod: Duration
) : CachePurger {

    override fun purge() {
        val timestampToCompare = timeProvider
            .nowZonedDateTime()
            .minus(expirationPeriod)
            .toInstant()
            .toEpochMilli()

        mediaDao.cleanExpiredMedia(timestampToCompare)
    }
}
