/*
 * Storage contract for preference records grouped by file and key; subclasses supply the
 * single-record operations, and the batch write combines them.
 */
package se.velrivik.livescore.multiball.persistence.core.preferences.db_preferences

import se.velrivik.livescore.multiball.persistence.core.preferences.extractType

abstract class DbSharedPreferencesDao {

    abstract fun getAllRecordsFromFile(file: String): List<DbSharedPreferenceRecord>

    abstract fun getRecordFromFile(file: String, key: String): List<String?>

    abstract fun deleteRecord(file: String, key: String)

    abstract fun insertRecord(record: DbSharedPreferenceRecord): Long

    abstract fun deleteFile(file: String)

    /**
     * Deletes every key in toRemove before inserting modifiedMap, storing each value as its
     * toString text with its extractType name. A null value gives null text and UNKNOWN.
     */
    open fun deleteAndInsertRecords(file: String, modifiedMap: Map<String, Any?>, toRemove: Set<String>) {
        toRemove.forEach {
            deleteRecord(file, it)
        }
        modifiedMap.forEach { (key, value) ->
            insertRecord(DbSharedPreferenceRecord(file = file, key = key, value = value?.toString(), type = value.extractType().toString()))
        }
    }

}
