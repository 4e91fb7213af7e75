/*
 * Creates SharedPreferences whose keys and values are encrypted, and exposes stored values as
 * Kotlin delegated properties. The preference and preferenceSet extensions wrap any
 * SharedPreferences in a ReadWriteProperty. Each get reads the store directly, and each set writes
 * with a synchronous commit. The reified T picks the storage calls at runtime: Long, String and
 * Boolean for single values, String and Long for sets. Any other type throws IllegalStateException
 * on first access rather than at declaration.
 */
package se.velrivik.livescore.platform

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Each call builds the master key and opens the store again; passing the same name opens the same
 * backing file.
 */
fun Context.createEncryptedStorage(name: String): SharedPreferences {
    val masterKey = MasterKey.Builder(this)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()

    return EncryptedSharedPreferences.create(
            this,
            name,
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    )
}

inline fun <reified T> SharedPreferences.preference(
        key: String,
        default: T
): ReadWriteProperty<Any, T> =
        object : ReadWriteProperty<Any, T> {
            override fun getValue(thisRef: Any, property: KProperty<*>): T =
                    (when (T::class) {
                        Long::class -> getLong(key, default as Long)
                        String::class -> getString(key, default as String?)
                        // Boolean checks contains first, so a nullable default such as null for
                        // Boolean? is returned for an absent key instead of false.
                        Boolean::class -> if (contains(key)) getBoolean(key, false) else default as Boolean?
                        else -> throw IllegalStateException("Not supported type")
                    }) as T

            override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
                val editor = edit()
                when (T::class) {
                    Long::class -> editor.putLong(key, value as Long)
                    String::class -> editor.putString(key, value as String?)
                    // A null value deletes the key, so the next read falls back to the default.
                    Boolean::class -> when (value) {
                        is Boolean -> editor.putBoolean(key, value)
                        else -> editor.remove(key)
                    }
                    else -> throw IllegalStateException("Not supported type")
                }

                // commit blocks until the write reaches disk, and its success flag is ignored.
                editor.commit()
            }
        }

inline fun <reified T> SharedPreferences.preferenceSet(
        key: String,
        default: Set<T> = emptySet()
): ReadWriteProperty<Any, Set<T>> =
        object : ReadWriteProperty<Any, Set<T>> {
            override fun getValue(thisRef: Any, property: KProperty<*>): Set<T> =
                    (when (T::class) {
                        // An absent key yields the default; a stored set is returned as read.
                        String::class -> getStringSet(key, null) as Set<T>? ?: default
                        // Longs are kept as decimal strings: {5L, 12L} is saved as {"5", "12"} and
                        // parsed back with toLong, so a non-numeric entry would throw
                        // NumberFormatException.
                        Long::class ->
                            getStringSet(key, null)?.mapTo(HashSet()) { it.toLong() as T } ?: default
                        else -> throw IllegalStateException("Not supported type")
                    })

            override fun setValue(thisRef: Any, property: KProperty<*>, value: Set<T>) {
                val editor = edit()
                when (T::class) {
                    String::class -> editor.putStringSet(key, value as Set<String>)
                    Long::class -> editor.putStringSet(key, value.mapTo(HashSet()) { it.toString() })
                    else -> throw IllegalStateException("Not supported type")
                }

                editor.commit()
            }
        }

/**
 * This variant has no default, so an absent key reads as null, and writing null removes the key.
 */
inline fun <reified T> SharedPreferences.preference(key: String): ReadWriteProperty<Any, T?> =
        object : ReadWriteProperty<Any, T?> {
            override fun getValue(thisRef: Any, property: KProperty<*>): T? =
                    when (T::class) {
                        // getLong cannot signal absence, so without the contains check a missing
                        // key would read as 0.
                        Long::class -> if (contains(key)) getLong(key, 0L) else null
                        String::class -> getString(key, null)
                        Boolean::class -> if (contains(key)) getBoolean(key, false) else null
                        else -> throw IllegalStateException("Not supported type")
                    } as T?

            override fun setValue(thisRef: Any, property: KProperty<*>, value: T?) {
                val editor = edit()
                when (T::class) {
                    Long::class -> if (value == null) editor.remove(key) else editor.putLong(key, value as Long)
                    // Writing a null String through putString removes the entry, just as remove
                    // does.
                    String::class -> editor.putString(key, value as String?)
                    Boolean::class -> when (value) {
                        is Boolean -> editor.putBoolean(key, value)
                        else -> editor.remove(key)
                    }
                    else -> throw IllegalStateException("Not supported type")
                }

                editor.commit()
            }
        }
