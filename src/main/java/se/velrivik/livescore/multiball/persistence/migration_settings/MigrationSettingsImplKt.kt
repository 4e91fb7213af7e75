/*
 * Defines the preference keys used by MigrationSettingsImpl; only the RevenueCat key has a
 * settings. prefix. Changing any of these strings leaves previously stored values unread, so reads
 * fall back to their defaults.
 */
package se.velrivik.livescore.multiball.persistence.migration_settings

internal const val multiball_migration_attempts_count =
    "multiball_migration_attempts_count"
internal const val multiball_migration_status = "multiball_migration_status"
internal const val multiball_teams_migration_status =
    "multiball_teams_migration_status"
internal const val multiball_tournaments_migration_status =
    "multiball_tournaments_migration_status"
internal const val multiball_matches_migration_status =
    "multiball_matches_migration_status"
internal const val theme_storage_migration_status =
    "theme_storage_migration_status"
internal const val migrated_to_revenue_cat = "settings.migratedToRevenueCat"
