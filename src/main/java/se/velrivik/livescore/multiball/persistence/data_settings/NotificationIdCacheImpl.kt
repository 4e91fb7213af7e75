/*
 * Keeps notification ids in one preference string set that is cleared at most once per calendar
 * day. getIds compares the stored purge day with today; if the stored day is earlier, it empties
 * the set and returns nothing. putId adds ids without checking the purge day.
 */
package se.velrivik.livescore.multiball.persistence.data_settings

import java.util.concurrent.TimeUnit
import org.threeten.bp.LocalDate
import se.velrivik.livescore.multiball.persistence.core.preferences.Preferences
import se.velrivik.livescore.time.TimeProvider

class NotificationIdCacheImpl(private val preferences: Preferences,
                              private val timeProvider: TimeProvider) : NotificationIdCache {

    private fun isPurgeNeeded(lastPurgeTime: LocalDate) = lastPurgeTime.isBefore(timeProvider.nowDate())

    private val lastPurgeTime
        get() = timeProvider.epochDayToLocalDate(preferences.getLong(NOTIFICATION_ID_CACHE_LAST_PURGE_KEY, 0))

    override fun getIds(): Set<String> {
        return if (isPurgeNeeded(lastPurgeTime)) {
            preferences.putStringSet(NOTIFICATION_ID_CACHE_KEY, null)
            // Saves the current millisecond time as whole days since the epoch, the value
            // lastPurgeTime reads back.
            preferences.putLong(NOTIFICATION_ID_CACHE_LAST_PURGE_KEY, TimeUnit.MILLISECONDS.toDays(timeProvider.now()))
            emptySet()
        } else {
            preferences.getStringSet(NOTIFICATION_ID_CACHE_KEY, null) ?: emptySet()
        }
    }

    override fun putId(id: String) {
        // Reads the current set, adds the id (a duplicate leaves the set unchanged) and writes the
        // new set back.
        preferences.putStringSet(NOTIFICATION_ID_CACHE_KEY, (preferences.getStringSet(NOTIFICATION_ID_CACHE_KEY, null)
                ?: emptySet()).plus(id))
    }
}
