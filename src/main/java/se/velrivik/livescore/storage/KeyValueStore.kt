package se.velrivik.livescore.storage

/**
 * A store for persisting data in a mapping between string [key] and a [Serializable] object.
 */
interface KeyValueStore {

    fun <T: Any> put(key: String, value: T)

    /**
     * Returns null when nothing is stored under key; the caller chooses T to match the stored
     * value.
     */
    fun <T: Any> get(key: String): T?

    fun <T: Any> get(key: String, defaultValue: T?): T?

    fun delete(key: String)

    fun contains(key: String): Boolean

    fun deleteAll()

    /**
     * Get the time (in milliseconds) when object associated with [key] was last modified
     */
    fun lastModified(key: String): Long

    fun getAllKeys(): List<String>
}
