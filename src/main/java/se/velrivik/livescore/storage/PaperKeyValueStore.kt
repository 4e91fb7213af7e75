package se.velrivik.livescore.storage

import io.paperdb.Book
import io.paperdb.Paper
import io.paperdb.PaperDbException
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.crashlytics.NonFatalError

/**
 * [bookName] - the namespace of the storage; null (the form AdConfigStorageImpl and SearchRepository
 * call) is Paper's default book, whose name Paper keeps to itself
 */
class PaperKeyValueStore(
        private val bookName: String? = null,
        private val isStoredForever: Boolean = false,
        private val analyticsEngine: AnalyticsEngine
) : KeyValueStore {

    private val book: Book
        get() {
            // Registration happens on first access; registerInLibrary sets isInitialized, so later
            // accesses skip it.
            if (!isInitialized) {
                registerInLibrary()
            }
            return bookName?.let {
                Paper.book(it)
            } ?: Paper.book()
        }

    /**
     * Volatile so other threads see the flag once registration has set it.
     */
    @Volatile
    private var isInitialized = false

    private val registerInLibrary = {
        bookName?.let { PaperBookLibrary.addBook(it, isStoredForever) }
        isInitialized = true
    }

    override fun <T: Any> put(key: String, value: T) {
        book.write(key, value)
    }

    override fun <T: Any> get(key: String): T? {
        return get<T>(key, null)
    }

    override fun <T: Any> get(key: String, defaultValue: T?): T? {
        return try {
            book.read(key, defaultValue)
        } catch(exception: PaperDbException) {
            val msg = "PaperDbException: ${book.path} message: ${exception.message}"
            // An unreadable entry is logged as an error.
            timber.log.Timber.e(msg)
            analyticsEngine.track(NonFatalError(Throwable(msg)))
            // The unreadable entry is removed so it does not throw on every later read; this call
            // still returns null.
            delete(key)
            return null
        }
    }

    override fun delete(key: String) = book.delete(key)

    override fun contains(key: String) = book.contains(key)

    override fun lastModified(key: String) = book.lastModified(key)

    override fun deleteAll() = book.destroy()

    override fun getAllKeys(): List<String> =  book.allKeys
}
