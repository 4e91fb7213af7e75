/*
 * Stores serialized values of T as blob records in a BlobStorageDao, all under one fileName and
 * one record per key. An empty blob stands for no value. When save gets None it writes an empty
 * array, and reads turn a missing or empty blob into None before the converter sees it.
 * observeValue follows the DAO's change stream for the record.
 */
package se.velrivik.livescore.multiball.persistence.core.storage.msgpack

import arrow.core.Option
import arrow.core.None
import arrow.core.getOrElse
import arrow.core.toOption
import io.reactivex.Observable
import logging.Logger
import se.velrivik.livescore.multiball.persistence.core.storage.Storage
import se.velrivik.livescore.multiball.persistence.core.storage.StorageConverter

class MsgPackStorage<T>(
    private val fileName: String,
    private val converter: StorageConverter<T, ByteArray>,
    private val blobStorageDao: BlobStorageDao
) : Storage<String, T> {

    override val name: String
        get() = "msg_pack_storage"

    // An empty stored blob counts as no value.
    private fun getAndDeserialize(key: String): Option<T> =
        blobStorageDao.getRecordFromFile(fileName, key)?.value?.takeIf(ByteArray::isNotEmpty).toOption().let {
            converter.deserialize(it)
        }

    override fun clear(key: String): Option<Unit> {
        Logger.d("MsgPackStorage clear() call. key=$key.")
        blobStorageDao.deleteRecord(fileName, key)
        return None
    }

    override fun get(key: String): Option<T> {
        Logger.d("MsgPackStorage get() call. key=$key.")
        return getAndDeserialize(key)
    }

    /**
     * save(None) still leaves a row with an empty blob, which reads back as None, whereas clear
     * deletes the row.
     */
    override fun save(key: String, value: Option<T>): Option<T> {
        Logger.d("MsgPackStorage save() call. key=$key.")
        blobStorageDao.insertRecord(
            BlobStorageTable(
                file = fileName,
                key = key,
                value = converter.serialize(value).getOrElse { ByteArray(0) }
            )
        )
        // Returns the value it was given, not a re-read of what was stored.
        return value
    }

    /**
     * Only the first entity of each emitted list is used, and an empty list maps to None, the same
     * as a missing record in get.
     */
    override fun observeValue(key: String): Observable<Option<T>> {
        Logger.d("MsgPackStorage observeValue() call. key=$key.")
        val entityObservable = blobStorageDao.observeChanges(fileName, key)
        return entityObservable
            .map { entities ->
                entities.firstOrNull()
                    ?.value
                    ?.takeIf(ByteArray::isNotEmpty)
                    .toOption()
            }
            .map { converter.deserialize(value = it) }
    }
}
