/*
 * Wraps Picasso's LruCache and empties the whole cache once a time window has passed. The check
 * happens lazily, only on get.
 */
package se.velrivik.livescore.image_loader.picasso

import android.content.Context
import android.graphics.Bitmap
import com.squareup.picasso.Cache
import com.squareup.picasso.LruCache

class TimeOutLRU(context: Context, private val timeoutMillis : Long = defaultTimeoutMillis) : Cache {
    private val cache = LruCache(context)
    /**
     * Holds a deadline, not a timestamp. Assigning a time stores that time plus timeoutMillis.
     */
    private var newTimeStamp: Long = 0
        set(value) {
            field = value + timeoutMillis
        }

    init {
        newTimeStamp = System.currentTimeMillis()
    }

    override fun clear() {
        cache.clear()
    }

    override fun clearKeyUri(keyPrefix: String?) {
        cache.clearKeyUri(keyPrefix)
    }

    override fun get(key: String): Bitmap? {
        val currentTimeMillis = System.currentTimeMillis()
        // With the one-day default, the first get after 24 hours clears every entry, starts a new
        // window and returns a miss, even if the key was cached.
        if (currentTimeMillis > newTimeStamp) {
            clear()
            newTimeStamp = currentTimeMillis
            return null
        } else {
            return cache.get(key)
        }
    }

    override fun maxSize(): Int = cache.maxSize()

    override fun set(key: String, bitmap: Bitmap) {
        cache.set(key, bitmap)
    }

    override fun size(): Int = cache.size()
}
