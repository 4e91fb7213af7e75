/*
 * Stores notification id strings and returns the currently held set.
 */
package se.velrivik.livescore.multiball.persistence.data_settings

interface NotificationIdCache {
    fun putId(id: String)
    fun getIds(): Set<String>
}
