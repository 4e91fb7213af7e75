/*
 * Backs a Kotlin property with a string set kept in SharedPreferences under one key, reading it on
 * every get and committing it on every set.
 */
package se.velrivik.livescore.platform.components.user

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class PreferenceStringSetDelegate(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: Set<String>,
) : ReadWriteProperty<Any, Set<String>> {
    override fun getValue(thisRef: Any, property: KProperty<*>): Set<String> {
        // A key that was never written yields defaultValue instead of null.
        return preferences.getStringSet(key, null) ?: defaultValue
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Set<String>) {
        // commit() writes synchronously, so callers should run it off the main thread.
        preferences.edit().putStringSet(key, value).commit()
    }
}
