/*
 * Stores a set of Long ids in SharedPreferences through a property delegate. Each id is kept as
 * its decimal string inside a string set, because SharedPreferences has no accessor for a set of
 * Longs. A read parses the strings back, or returns the default when the key is absent. A write
 * replaces the whole set and commits it synchronously.
 */
package se.velrivik.livescore.screens.promotions

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

class OpenedOfferIdsPreferenceDelegate(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: Set<Long>
) : ReadWriteProperty<Any, Set<Long>> {
    // Element type of the stored set
    private val type: KClass<*> = Long::class

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any, property: KProperty<*>): Set<Long> {
        return when (type) {
            String::class -> {
                preferences.getStringSet(key, null) as Set<Long>? ?: defaultValue
            }
            Long::class -> {
                // For example, a stored set {"7", "42"} reads back as {7L, 42L}. A non-numeric
                // entry makes toLong throw NumberFormatException.
                preferences.getStringSet(key, null)?.map { it.toLong() }?.toSet() ?: defaultValue
            }
            else -> error("Not supported type")
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun setValue(thisRef: Any, property: KProperty<*>, value: Set<Long>) {
        preferences.edit().also { preferences ->
            when (type) {
                String::class -> {
                    preferences.putStringSet(key, value as Set<String>?)
                }
                Long::class -> {
                    // {7L, 42L} is written as {"7", "42"}. commit() blocks until the write
                    // finishes, which is why the service assigns this property only from
                    // IO-dispatcher code.
                    preferences.putStringSet(key, value.map { it.toString() }.toSet())
                }
                else -> error("Not supported type")
            }
        }.commit()
    }
}
