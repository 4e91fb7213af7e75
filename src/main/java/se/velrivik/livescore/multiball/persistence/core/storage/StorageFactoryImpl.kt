/*
 * Creates key-value Storage instances of three kinds: binary storage through a blob DAO, file
 * storage whose backend comes from the Kodein container, and JSON storage kept in Preferences.
 * Each call builds a new storage from its arguments.
 */
package se.velrivik.livescore.multiball.persistence.core.storage

import android.content.Context
import com.google.gson.reflect.TypeToken
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.erased.instance
import se.velrivik.livescore.multiball.persistence.core.preferences.Preferences
import se.velrivik.livescore.multiball.persistence.core.storage.gson.GsonStorage
import se.velrivik.livescore.multiball.persistence.core.storage.msgpack.BlobStorageDao
import se.velrivik.livescore.multiball.persistence.core.storage.msgpack.MsgPackStorage
import se.velrivik.livescore.multiball.persistence.core.storage.noodle.NoodleStorage

class StorageFactoryImpl(private val kodein: Kodein) : StorageFactory {

    override fun <T> getBinaryStorage(
            fileName: String,
            converter: StorageConverter<T, ByteArray>,
            blobStorageDao: BlobStorageDao
    ): Storage<String, T> {
        // File name, converter and DAO are passed on unchanged, so the converter alone decides the
        // byte form.
        return MsgPackStorage(
                fileName, converter, blobStorageDao
        )
    }

    override fun <T : Any> getFileStorage(fileName: String, context: Context, type: TypeToken<T>): Storage<String, T> {
        // The NoodleStorage backend is resolved from the container with fileName as its argument,
        // so a binding that takes a String argument must exist.
        return NoodleStorage(type, kodein.direct.instance(arg = fileName))
    }

    override fun <T> getJsonStorage(
            preferences: Preferences,
            converter: StorageConverter<T, String>
    ): Storage<String, T> {
        // Pairs a Preferences store, such as one bound in preferencesModule, with a converter that
        // produces Strings.
        return GsonStorage(preferences, converter)
    }
}
