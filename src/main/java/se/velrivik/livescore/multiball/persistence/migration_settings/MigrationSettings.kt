/*
 * Declares persisted migration state: per-area statuses, a RevenueCat flag, an attempt counter, a
 * stream of the overall multiball status and text dumps of the stored values.
 */
package se.velrivik.livescore.multiball.persistence.migration_settings

import io.reactivex.Observable

interface MigrationSettings {
    var multiballMigrationStatus: MigrationStatus
    var multiballTeamsStatus: MigrationStatus
    var multiballTournamentsStatus: MigrationStatus
    var multiballMatchesStatus: MigrationStatus
    var themeStorageStatus: MigrationStatus
    var migratedToRevenueCat: Boolean

    val migrationAttemptsCount: Int

    fun setMultiballMigrationNotNeeded()
    /**
     * Raises migrationAttemptsCount by one.
     */
    fun incrementAttemptsCount()

    fun observeMultiballMigrationStatus(): Observable<MigrationStatus>

    fun printMultiballMigrationSettings(): String
    fun printThemeStorageMigrationSettings(): String
}
