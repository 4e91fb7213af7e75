/*
 * Lists the multiball migration stages whose failure is reported, each mapped to a lowercase
 * string.
 */
package se.velrivik.livescore.analytics.events.crashlytics.multiball_migration

/**
 * MultiballMigrationError writes remoteValue as the key's value. Renaming a constant leaves
 * reports unchanged, but editing its string changes what new reports record.
 */
enum class MultiballMigrationErrorSource(val remoteValue: String) {
    OUT_OF_ATTEMPTS("out_of_attempts"),
    NOTIFICATION_MIGRATION_FAILED("notification_migration_failed"),
    TEAMS_MIGRATION_FAILED("teams_migration_failed"),
    TOURNAMENTS_MIGRATION_FAILED("tournaments_migration_failed"),
    MATCHES_MIGRATION_FAILED("matches_migration_failed"),
    NOTIFICATION_SYNC_FAILED("notification_sync_failed"),
    OLD_ENTITIES_CLEANING_FAILED("old_entities_cleaning_failed"),
    FINAL_ERROR_TRACKING("final_error_tracking")
}
