package se.velrivik.livescore.screens.multiball_migration

/**
 * Wraps a migration failure and puts a dump of the MigrationSettings state in its message.
 */
class MigrationException(migrationSettingsState: String, cause: Throwable) : RuntimeException("MigrationSettings state: \n${migrationSettingsState}", cause)
