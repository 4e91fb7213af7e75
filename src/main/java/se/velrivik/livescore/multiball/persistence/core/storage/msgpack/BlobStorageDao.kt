/*
 * Declares data access for byte-array records grouped by file and key. Callers can insert a record
 * and get back a Long, read one record or all of a file's records, delete one key or a whole file,
 * and observe a key's records as a list.
 */
package se.velrivik.livescore.multiball.persistence.core.storage.msgpack

import io.reactivex.Observable

abstract class BlobStorageDao {

    abstract fun insertRecord(
        dbSharedPreferenceRecord: BlobStorageTable
    ): Long

    abstract fun getAllRecordsFromFile(file: String): List<BlobStorageTable>

    abstract fun getRecordFromFile(
        file: String,
        key: String
    ): BlobStorageTable

    abstract fun deleteRecord(
        file: String,
        key: String
    )

    abstract fun deleteFile(
        file: String
    )

    abstract fun observeChanges(
        file: String,
        key: String
    ): Observable<List<BlobStorageTable>>
}
