/*
 * Adapts a SharedPreferences.Editor to Preferences.Transaction by forwarding each call to the
 * editor and discarding the Editor it returns. Edits stay buffered in the editor until whoever
 * owns it calls apply or commit.
 */
package se.velrivik.livescore.multiball.persistence.core.preferences

import android.content.SharedPreferences

class PreferencesTransactionProxy(private val editor: SharedPreferences.Editor) : Preferences.Transaction {
    override fun putBoolean(key: String, value: Boolean): Unit = run { editor.putBoolean(key, value) }
    override fun putStringSet(key: String, value: Set<String>): Unit = run { editor.putStringSet(key, value) }
    override fun remove(key: String): Unit = run { editor.remove(key) }
    override fun putFloat(key: String, value: Float): Unit = run { editor.putFloat(key, value) }
    override fun putString(key: String, value: String): Unit = run { editor.putString(key, value) }
    override fun putLong(key: String, value: Long): Unit = run { editor.putLong(key, value) }
    /**
     * Android runs an editor's clear first when it commits, so puts made earlier in the same
     * transaction still survive.
     */
    override fun clear(): Unit = run { editor.clear() }
    override fun putInt(key: String, value: Int): Unit = run { editor.putInt(key, value) }
}
