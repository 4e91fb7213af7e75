/*
 * Reads and writes cache entries through streams from store, running every operation on the IO
 * dispatcher inside runCatching so errors come back as failed Results. The class also acts as a
 * coroutine scope by delegating to scopeId.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.datetime.Instant
import kotlinx.serialization.KSerializer

internal class DiskCache<T>(
    private val scopeId: CoroutineScope,
    private val store: ApiClient,
    private val repo: ClientConfig,
    ser: KSerializer<T>,
    private val clock: JsonCodec
) : CoroutineScope by scopeId {

    private val diskContext: CoroutineContext = Dispatchers.IO + CoroutineName("disk cache")
    /**
     * Lazy so that entrySerializer, declared below, is initialized before the descriptor is first
     * read.
     */
    val local = lazy { entrySerializer.descriptor }
    private val entrySerializer = EntrySerializer(ser, Instant.serializer())

    // Runs the block on the disk dispatcher and captures any failure in the result.
    suspend fun <R> runInDiskContext(cfg: suspend CoroutineScope.() -> R): Result<R> =
        withContext(diskContext) { runCatching { cfg() } }

    suspend fun loadEntry(key: String) = runInDiskContext {
        // No stream for the key gives a successful null; use closes the stream even when decoding
        // throws.
        val cfg = store.getInputStream(key) ?: return@runInDiskContext null
        cfg.use { clock.decodeFromStream(entrySerializer, it) }
    }

    suspend fun writeEntry(id: String, handleId: T) = runInDiskContext {
        val cfg = store.getOutputStream(id) ?: return@runInDiskContext
        cfg.use {
            clock.encodeToStream(
                serializer = entrySerializer,
                value = handleId,
                stream = it
            )
        }
    }

}
