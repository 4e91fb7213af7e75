/*
 * Room auto-migration spec with no overrides, so Room applies only the schema changes it detects
 * itself.
 */
package se.velrivik.livescore.multiball.persistence.core.database.migrations

import androidx.room.migration.AutoMigrationSpec

class AutoMigration18to19 : AutoMigrationSpec
