/*
 * Key-value contract for remote config values: each typed getter takes a fallback default (false,
 * empty string, zero) and each putter stores a value under its key.
 */
package se.velrivik.livescore.remote_config

internal interface RemoteConfigStorage {

    fun getBoolean(key: String, default: Boolean = false): Boolean

    fun getString(key: String, default: String = ""): String

    fun getFloat(key: String, default: Float = 0f): Float

    fun getLong(key: String, default: Long = 0L): Long

    fun putBoolean(key: String, data: Boolean)

    fun putString(key: String, data: String)

    fun putFloat(key: String, data: Float)

    fun putLong(key: String, data: Long)
}
