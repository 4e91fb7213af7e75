/*
 * Lets one SharedPreferences key back a nullable String property, returning the supplied default
 * whenever the key is absent.
 */
package se.velrivik.livescore.profile.model

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class ProfileIdPreference(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: String?
) : ReadWriteProperty<Any, String?> {
    override fun getValue(thisRef: Any, property: KProperty<*>): String? {
        return preferences.getString(key, defaultValue)
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: String?) {
        // The edit is committed on the calling thread rather than applied later. Writing null
        // deletes the entry, so getValue then falls back to defaultValue.
        preferences.edit(commit = true) {
            putString(key, value)
        }
    }
}
