/*
 * Holds the preferences key under which UserIdCacheImpl stores the user id.
 */
package se.velrivik.livescore.multiball.persistence.data_settings

internal const val USER_ID_PREF_KEY = "settings.userId"
