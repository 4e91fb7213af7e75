/*
 * Declares a key-value store of optional timestamps with saving, reading and removing single keys,
 * plus listing every stored entry.
 */
package se.velrivik.livescore.multiball.persistence.core.cache_purging

import arrow.core.Option

interface LastShownDateStorage {
    fun saveTimeStamp(key: String, timeStamp: Option<Long>)
    fun getTimeStamp(key: String): Option<Long>
    fun removeTimeStamp(key: String) : Option<Unit>
    fun getAllElements(): Map<String, Long>
}
