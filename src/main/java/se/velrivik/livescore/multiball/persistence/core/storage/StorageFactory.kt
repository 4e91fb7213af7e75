/*
 * Declares how to build Storage instances keyed by String, each of which holds its values in a
 * different backing medium.
 */
package se.velrivik.livescore.multiball.persistence.core.storage

import android.content.Context

import com.google.gson.reflect.TypeToken

import se.velrivik.livescore.multiball.persistence.core.preferences.Preferences
import se.velrivik.livescore.multiball.persistence.core.storage.msgpack.BlobStorageDao

interface StorageFactory {
    /**
     * Values become Strings through the converter and are kept in the given Preferences.
     */
    fun <T> getJsonStorage(
        preferences: Preferences,
        gsonStorageConverter: StorageConverter<T, String>
    ): Storage<String, T>

    fun <T : Any> getFileStorage(name: String, context: Context, token: TypeToken<T>): Storage<String, T>

    /**
     * Values become byte arrays through the converter and are kept through the given
     * BlobStorageDao under the given name.
     */
    fun <T> getBinaryStorage(
        name: String,
        converter: StorageConverter<T, ByteArray>,
        blobStorageDao: BlobStorageDao
    ): Storage<String, T>
}
