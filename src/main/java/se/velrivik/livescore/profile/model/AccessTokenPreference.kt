/*
 * Exposes a single SharedPreferences string entry as a delegated nullable property; reads fall
 * back to the given default.
 */
package se.velrivik.livescore.profile.model

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class AccessTokenPreference(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: String?
) : ReadWriteProperty<Any, String?> {
    override fun getValue(thisRef: Any, property: KProperty<*>): String? {
        return preferences.getString(key, defaultValue)
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: String?) {
        // With commit = true, the write finishes synchronously before setValue returns. Storing
        // null removes the key, so later reads return defaultValue.
        preferences.edit(commit = true) {
            putString(key, value)
        }
    }
}
