/*
 * Stores migration progress in a Preferences instance. Each status is saved as its enum name under
 * the keys from MigrationSettingsImplKt and read back through extractMigrationStatus, which turns
 * missing or unknown values into NotMigrated. The overall multiball status is written in two steps
 * and can be observed as a stream. The attempt counter and the RevenueCat flag are plain entries
 * that default to 0 and false.
 */
package se.velrivik.livescore.multiball.persistence.migration_settings

import io.reactivex.Observable

import se.velrivik.livescore.multiball.persistence.core.preferences.Preferences
import se.velrivik.livescore.multiball.persistence.core.preferences.observeTheKey
import se.velrivik.livescore.schedulers.SchedulersFactory

class MigrationSettingsImpl(
    private val migrationSettings: Preferences,
    private val schedulers: SchedulersFactory,
) : MigrationSettings {

    override var multiballMigrationStatus: MigrationStatus
        get() = extractMigrationStatus(multiball_migration_status)
        set(value) {
            // Writing Migrating first makes the stored value change on every assignment, even when
            // value equals the current status, unless value is Migrating itself.
            saveMigrationStatus(multiball_migration_status, MigrationStatus.Migrating)
            saveMigrationStatus(multiball_migration_status, value)
        }

    override var multiballTeamsStatus: MigrationStatus
        get() = extractMigrationStatus(multiball_teams_migration_status)
        set(value) = saveMigrationStatus(multiball_teams_migration_status, value)

    override var multiballTournamentsStatus: MigrationStatus
        get() = extractMigrationStatus(multiball_tournaments_migration_status)
        set(value) = saveMigrationStatus(multiball_tournaments_migration_status, value)

    override var multiballMatchesStatus: MigrationStatus
        get() = extractMigrationStatus(multiball_matches_migration_status)
        set(value) = saveMigrationStatus(multiball_matches_migration_status, value)

    override var themeStorageStatus: MigrationStatus
        get() = extractMigrationStatus(theme_storage_migration_status)
        set(value) = saveMigrationStatus(theme_storage_migration_status, value)

    override var migratedToRevenueCat: Boolean
        get() = migrationSettings.getBoolean(migrated_to_revenue_cat, false)
        set(value) = migrationSettings.putBoolean(migrated_to_revenue_cat, value)

    override val migrationAttemptsCount: Int
        get() = migrationSettings.getInt(multiball_migration_attempts_count, 0)

    /**
     * Goes through the setters, so the overall status also passes through Migrating. Theme storage
     * and the RevenueCat flag are left unchanged.
     */
    override fun setMultiballMigrationNotNeeded() {
        MigrationStatus.NotNeeded.let {
            multiballMigrationStatus = it
            multiballTeamsStatus = it
            multiballTournamentsStatus = it
            multiballMatchesStatus = it
        }
    }

    /**
     * Reads and then writes the same key: a stored 2 becomes 3, and a missing entry counts as 0,
     * so the first call stores 1.
     */
    override fun incrementAttemptsCount() {
        migrationSettings.getInt(multiball_migration_attempts_count, 0)
            .let { value -> migrationSettings.putInt(multiball_migration_attempts_count, value + 1) }
    }

    /**
     * Whatever observeTheKey emits is ignored. Each emission maps to a fresh read, so an absent or
     * unknown stored string comes out as NotMigrated.
     */
    override fun observeMultiballMigrationStatus(): Observable<MigrationStatus> =
        migrationSettings.observeTheKey(multiball_migration_status, schedulers)
            .map { extractMigrationStatus(multiball_migration_status) }

    /**
     * valueOf matches exact constant names, so a stored "migrated" or the name of a removed
     * constant falls back to NotMigrated, the same as a missing key.
     */
    private fun extractMigrationStatus(key: String) =
        migrationSettings.getString(key)?.let { status ->
            try {
                MigrationStatus.valueOf(status)
            } catch (ex: IllegalArgumentException) {
                MigrationStatus.NotMigrated
            }
        } ?: MigrationStatus.NotMigrated

    /**
     * Saves the name so that valueOf can rebuild the value; renaming a constant makes older stored
     * values read as NotMigrated.
     */
    private fun saveMigrationStatus(key: String, value: MigrationStatus) =
        migrationSettings.putString(key, value.name)

    override fun printMultiballMigrationSettings() =
        "${multiball_migration_status} = $multiballMigrationStatus\n" +
                "${multiball_migration_attempts_count} = ${migrationSettings.getInt(multiball_migration_attempts_count, 0)}\n" +
                "${multiball_teams_migration_status} = $multiballTeamsStatus\n" +
                "${multiball_tournaments_migration_status} = $multiballTournamentsStatus\n" +
                "${multiball_matches_migration_status} = $multiballMatchesStatus\n"

    override fun printThemeStorageMigrationSettings() =
        "${theme_storage_migration_status} = $themeStorageStatus"
}
