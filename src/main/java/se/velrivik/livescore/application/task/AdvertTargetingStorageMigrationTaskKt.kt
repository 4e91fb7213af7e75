/*
 * Key and current version number shared by the advert-targeting storage migration.
 */
package se.velrivik.livescore.application.task

internal const val ADVERT_TARGETING_STORAGE_VERSION_KEY = "advert_targeting_storage_version"

internal const val LATEST_STORAGE_VERSION = 2
