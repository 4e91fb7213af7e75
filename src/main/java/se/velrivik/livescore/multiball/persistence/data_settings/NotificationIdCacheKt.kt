/*
 * Preference keys for the stored id set and its last purge day.
 */
package se.velrivik.livescore.multiball.persistence.data_settings

internal const val NOTIFICATION_ID_CACHE_KEY = "notification_id_cache"
internal const val NOTIFICATION_ID_CACHE_LAST_PURGE_KEY = "notification_id_cache_last_purge"
