/*
 * Reads and writes one preference key per instance, chosen by the kind byte, through read and
 * write methods shaped like Kotlin property delegates. The Context constructor opens a private
 * preference file and fixes kind at 6, which read maps to the devcycle flag. That constructor also
 * clears stored preferences when it newly creates a sentinel file while preferences are non-empty,
 * which it treats as a restore.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import java.io.File
import java.io.IOException
import kotlin.reflect.KProperty

/**
 * Joins two strings into a single key for the pref store.
 */
internal fun composeKey(key1: String, key2: String) = "$key1|T|$key2|*"

/**
 * Keys inside the preference file; read and write pick one from the kind byte.
 */
private const val LANGUAGE = "language_tag"
private const val COUNTRY = "country_code"
private const val COUNTRY_OVERRIDE = "country_override"
private const val DEVELOPER_MENU_ENABLED = "debug_menu_enabled"
private const val DEVELOPER_DC_ENABLED = "debug_devcycle"
private const val DEVELOPER_UI_ENABLED = "debug_ui_enabled"

internal class PreferenceStore {
  /**
   * Key selector: 0 language, 1 country, 2 country override, 3 menu flag, 4 UI flag, any other
   * value the devcycle flag.
   */
  private val kind: Byte
  private val prefs: SharedPreferences

  constructor(context: android.content.Context) {
    kind = 6
    prefs = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE)
    // noBackupFilesDir is excluded from Android backup, so after a restore this file is missing
    // while the restored preferences are present.
    val sentinelFile = File(context.noBackupFilesDir, "com.google.android.gms.appid-no-backup")

    // Check if file does not exists
    if (!sentinelFile.exists()) {
      var newFileCreated = false
      // Create new sentinel file if it does not exist, do nothing if it already exists
      try {
        // createNewFile returns false if the file appeared in the meantime, so only the call that
        // creates it can clear preferences.
        newFileCreated = sentinelFile.createNewFile()
      } catch (e: IOException) {
        // After an IOException, newFileCreated stays false and preferences are kept.
        if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
          Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.message)
        }
      }
      // A freshly created sentinel file next to non-empty preferences means the app was restored.
      if (newFileCreated) {
        var prefsCleared: Boolean
        // Despite its name, prefsCleared is true when the preferences are empty.
        synchronized(this) { prefsCleared = prefs.all.isEmpty() }
        if (!prefsCleared) {
          Log.i("FirebaseMessaging", "App restored, clearing state")
          synchronized(this) {
            this.prefs.edit().clear().commit()
          }
        }
      }
    }
  }

  constructor(prefs: SharedPreferences, arg: Byte) {
    kind = arg
    this.prefs = prefs
  }

  /**
   * Returns String? for kinds 0 to 2 and a Boolean for every other kind, with false when the key
   * is absent.
   */
  fun read(thisRef: Any?, property: KProperty<*>): Any? {
    when (this.kind.toInt()) {
        0 -> {
            return this.prefs.getString(LANGUAGE, null)
        }
        1 -> {
            return this.prefs.getString(COUNTRY, null)
        }
        2 -> {
            return this.prefs.getString(COUNTRY_OVERRIDE, null)
        }
        3 -> {
            if (this.prefs.contains(DEVELOPER_MENU_ENABLED))
                return this.prefs.getBoolean(DEVELOPER_MENU_ENABLED,
                    false)
            return false
        }
        4 -> {
            if (this.prefs.contains(DEVELOPER_UI_ENABLED))
                return this.prefs.getBoolean(DEVELOPER_UI_ENABLED,
                    false)
            return false
        }
        else -> {
            if (this.prefs.contains(DEVELOPER_DC_ENABLED))
                return this.prefs.getBoolean(DEVELOPER_DC_ENABLED,
                    false)
            return false
        }
    }
  }

  /**
   * Kind 1 stores value as the country string; any other kind casts value to Boolean and stores it
   * under the menu-enabled key.
   */
  fun write(thisRef: Any?, property: KProperty<*>, value: Any?) {
    val editor = this.prefs.edit()
    when (this.kind.toInt()) {
        1 -> {
            editor.putString(COUNTRY, value as String?)
        }
        else -> editor.putBoolean(
            DEVELOPER_MENU_ENABLED,
            value as Boolean,
        )
    }
    // commit writes synchronously, so the value is on disk before write returns.
    editor.commit()
  }
}
