/*
 * Declares the Room database with the blob storage and database-backed shared preference tables
 * and offers one DAO for each. Changing either entity's schema requires raising version, now 4;
 * with exportSchema false, Room writes no schema file.
 */
package se.velrivik.livescore.multiball.persistence.core.database

import androidx.room.Database
import androidx.room.RoomDatabase

import se.velrivik.livescore.multiball.persistence.core.preferences.db_preferences.DbSharedPreferenceRecord
import se.velrivik.livescore.multiball.persistence.core.preferences.db_preferences.DbSharedPreferencesDao
import se.velrivik.livescore.multiball.persistence.core.storage.msgpack.BlobStorageDao
import se.velrivik.livescore.multiball.persistence.core.storage.msgpack.BlobStorageTable

@Database(
    entities = [
        BlobStorageTable::class,
        DbSharedPreferenceRecord::class
    ],
    version = 4,
    exportSchema = false
)
abstract class StorageDatabase : RoomDatabase() {
    abstract fun blobStorageDao(): BlobStorageDao
    abstract fun dbSharedPreferencesDao(): DbSharedPreferencesDao
}
