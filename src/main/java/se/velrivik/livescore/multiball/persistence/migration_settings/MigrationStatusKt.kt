/*
 * Failed and NotMigrated need migration; any status except NotMigrated, even NotNeeded, counts as
 * attempted.
 */
@file:JvmName("MigrationStatusKt")

package se.velrivik.livescore.multiball.persistence.migration_settings

fun MigrationStatus.hadAttemptsToMigrate() = this != MigrationStatus.NotMigrated

fun MigrationStatus.needToMigrate() =
    listOf(MigrationStatus.Failed, MigrationStatus.NotMigrated).contains(this)
