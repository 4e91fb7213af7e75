/*
 * Keeps one DataResult per name in a shared map, created lazily from a file found by name.
 * fetchData and use both go through load, so they share that instance. delete drops the map entry
 * and removes the file.
 */
package unnamed

import android.content.Context

import java.util.LinkedHashMap

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object ResourceCache {
    @JvmField
    val mutex = Mutex()
    @JvmField
    val cache = LinkedHashMap<String, DataResult>()

    suspend fun fetchData(context: Context, spec: CacheSpec, name: String): Any? {
        return load(context, spec, name).data.requireFirst()
    }

    suspend fun use(
        context: Context,
        spec: CacheSpec,
        name: String,
        block: suspend (Any?) -> Any?
    ): Any? {
        return load(context, spec, name).updateData(block)
    }

    suspend fun delete(context: Context, spec: CacheSpec, name: String) {
        // The same lock as load, so a removal cannot interleave with a first creation for the same
        // name.
        mutex.withLock {
            cache.remove(name)
            // Both branches resolve the same file, so the kind does not change what is deleted.
            when (spec.kind) {
                0 -> AnnouncementInput.getDataStoreFile(context, name)
                else -> AnnouncementInput.getDataStoreFile(context, name)
            }.delete()
        }
    }

    suspend fun load(context: Context, spec: CacheSpec, name: String): DataResult {
        return mutex.withLock {
            // Creation happens inside the lock, so concurrent first loads of one name build a
            // single instance; later calls ignore spec and return the cached one.
            cache.getOrPut(name) {
                when (spec.kind) {
                    // Kind 0 builds its store with ComposeUtils4, any other kind with
                    // Serializable2Holder.
                    0 -> DataStoreBuilder.createDataStore(ComposeUtils4, null) {
                        AnnouncementInput.getDataStoreFile(context, name)
                    }
                    else -> DataStoreBuilder.createDataStore(Serializable2Holder, null) {
                        AnnouncementInput.getDataStoreFile(context, name)
                    }
                }
            }
        }
    }
}
