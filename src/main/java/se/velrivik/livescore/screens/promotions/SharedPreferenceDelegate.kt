/*
 * Generic property delegate that reads and writes one Boolean, String or Long SharedPreferences
 * entry, picking the accessor from the KClass it is given. Any other class makes both get and set
 * fail with IllegalStateException. Values are cast to T unchecked, so a KClass that does not match
 * T leads to ClassCastException. Every write commits synchronously.
 */
package se.velrivik.livescore.screens.promotions

import android.content.SharedPreferences
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import kotlin.properties.ReadWriteProperty

@Suppress("UNCHECKED_CAST")
class SharedPreferenceDelegate<T>(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: T,
    // Value type of the stored preference, picks the SharedPreferences accessor
    private val type: KClass<*>
) : ReadWriteProperty<Any, T> {
    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        return when (type) {
            Boolean::class -> {
                // getBoolean needs its own fallback, so presence is checked first. That way
                // defaultValue, which may be true as in the badge setting, is returned when
                // nothing is stored.
                if (preferences.contains(key)) {
                    preferences.getBoolean(key, false) as T
                } else {
                    defaultValue
                }
            }
            String::class -> {
                // For String and Long the default is handed to the getter and cast to that type,
                // so it must be non-null and of that type.
                preferences.getString(key, defaultValue as String) as T
            }
            Long::class -> {
                preferences.getLong(key, defaultValue as Long) as T
            }

            else -> {
                error("Not supported type")
            }
        }
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        preferences.edit().also { preferences ->
            when (type) {
                Boolean::class -> {
                    // A value that is not a Boolean, such as null when T is nullable, removes the
                    // key, so the next read returns defaultValue.
                    if (value is Boolean) {
                        preferences.putBoolean(key, value)
                    } else {
                        preferences.remove(key)
                    }
                }
                String::class -> {
                    preferences.putString(key, value as String)
                }
                Long::class -> {
                    preferences.putLong(key, value as Long)
                }
                else -> error("Not supported type")
            }
        }.commit()
    }
}
