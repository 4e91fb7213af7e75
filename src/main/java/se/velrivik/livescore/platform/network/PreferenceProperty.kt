/*
 * Backs a delegated property with one SharedPreferences entry under a fixed key. Every get reads
 * the entry afresh, and every set writes it with a synchronous commit.
 */
package se.velrivik.livescore.platform.network

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Property stored in [SharedPreferences] under [key], specialized for String values.
 */
class PreferenceProperty<T>(
        private val preferences: SharedPreferences,
        private val key: String,
        private val default: T
) : ReadWriteProperty<Any, T> {

    /**
     * The match is on String::class itself, so the String branch is taken: getString returns the
     * stored text or default, which is then cast to T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any, property: KProperty<*>): T = when (String::class) {
        String::class -> preferences.getString(key, this.default as String?)
        Long::class -> preferences.getLong(key, this.default as Long)
        Boolean::class -> if (preferences.contains(key)) preferences.getBoolean(key, false) else default as Boolean?
        else -> error("Not supported type")
    } as T

    /**
     * commit writes to disk before returning, so this blocks the caller. A null value given to
     * putString removes the key, so the next read returns default.
     */
    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        preferences.edit().apply {
            when (String::class) {
                String::class -> putString(key, value as String?)
                Long::class -> putLong(key, value as Long)
                Boolean::class -> if (value is Boolean) putBoolean(key, value) else remove(key)
                else -> error("Not supported type")
            }
        }.commit()
    }
}
