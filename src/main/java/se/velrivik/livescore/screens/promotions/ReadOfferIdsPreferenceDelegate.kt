/*
 * Property delegate that keeps a set of Long ids in SharedPreferences as a string set of their
 * decimal forms. A read converts the strings back to Longs, or returns the default when nothing is
 * stored under the key. A write overwrites the whole set and commits it synchronously.
 */
package se.velrivik.livescore.screens.promotions

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

@Suppress("UNCHECKED_CAST")
class ReadOfferIdsPreferenceDelegate(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: Set<Long>
) : ReadWriteProperty<Any, Set<Long>> {
    // Element type of the stored set
    private val type: KClass<*> = Long::class

    override fun getValue(thisRef: Any, property: KProperty<*>): Set<Long> {
        return when (type) {
            String::class -> {
                preferences.getStringSet(key, null) as Set<Long>? ?: defaultValue
            }
            Long::class -> {
                // For example, {"3", "10"} becomes {3L, 10L}. Any entry that does not parse as a
                // Long makes toLong throw NumberFormatException.
                preferences.getStringSet(key, null)?.map { it.toLong() }?.toSet() ?: defaultValue
            }
            else -> {
                error("Not supported type")
            }
        }
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Set<Long>) {
        preferences.edit().also { preferences ->
            when (type) {
                String::class -> {
                    preferences.putStringSet(key, value as Set<String>?)
                }
                Long::class -> {
                    // {3L, 10L} is stored as {"3", "10"}. Because commit() blocks, the service
                    // assigns this property only from IO-dispatcher code.
                    preferences.putStringSet(key, value.map { it.toString() }.toSet())
                }
                else -> error("Not supported type")
            }
        }.commit()
    }
}
