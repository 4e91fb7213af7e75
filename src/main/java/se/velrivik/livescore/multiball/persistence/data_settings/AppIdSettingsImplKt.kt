/*
 * Preference keys under which the two app IDs are stored.
 */
package se.velrivik.livescore.multiball.persistence.data_settings

internal const val AppIdSettingsImpl_keyCustomAppId = "settings.customAppId"

internal const val AppIdSettingsImpl_keyMultiBallCustomAppId = "settings.multiballCustomAppId"
