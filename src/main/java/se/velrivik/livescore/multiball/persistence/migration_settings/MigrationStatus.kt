/*
 * Lists the statuses a migration area can have, persisted by name.
 */
package se.velrivik.livescore.multiball.persistence.migration_settings

enum class MigrationStatus {
    Migrated, Failed, NotMigrated, NotNeeded, Migrating
}
