/*
 * Turns an old boolean badge flag in the injected SharedPreferences into an increment of a read
 * counter, then deletes the flag. A single editor stages the optional counter change and the
 * removal, and commit writes both together. The read goes through a when over a fixed KClass, so
 * the Boolean branch is the one that produces the value.
 */
package se.velrivik.livescore.application_update

import android.app.Application
import android.content.SharedPreferences

import kotlin.reflect.KClass
import kotlin.reflect.typeOf

import kotlinx.serialization.serializer

import se.velrivik.livescore.core.application.ApplicationUpdateCallback
import se.velrivik.livescore.features.extension.jsonIgnoreUnknownKeys

class MigrateOddsTabSettingsApplicationUpdateCallback(
    private val settings: SharedPreferences,
) : ApplicationUpdateCallback {

    override val fromVersionCode: Int = 574

    override suspend fun onApplicationUpdated(application: Application) {
        val editor = settings.edit()
        // Reads the stored flag according to the type it is expected to be saved as
        val type: KClass<*> = Boolean::class
        val needsToShowOddsTabBadge: Any? = when {
            // type is set to Boolean::class just above, so this branch is the one taken.
            // contains() is checked first so that a missing key gives null instead of the default
            // false, which would otherwise look like a stored false.
            type == Boolean::class ->
                if (settings.contains("settings.needsToShowOddsTabBadge")) {
                    settings.getBoolean("settings.needsToShowOddsTabBadge", false)
                } else {
                    null
                }
            type == String::class ->
                settings.getString("settings.needsToShowOddsTabBadge", null) as Boolean?
            type == Int::class ->
                if (settings.contains("settings.needsToShowOddsTabBadge")) {
                    settings.getInt("settings.needsToShowOddsTabBadge", 0) as Boolean?
                } else {
                    null
                }
            type == Long::class ->
                if (settings.contains("settings.needsToShowOddsTabBadge")) {
                    settings.getLong("settings.needsToShowOddsTabBadge", 0L) as Boolean?
                } else {
                    null
                }
            type == Float::class ->
                if (settings.contains("settings.needsToShowOddsTabBadge")) {
                    settings.getFloat("settings.needsToShowOddsTabBadge", 0.0f) as Boolean?
                } else {
                    null
                }
            type.java.isEnum ->
                settings.getString("settings.needsToShowOddsTabBadge", null)?.let { string ->
                    Boolean::class.javaObjectType.enumConstants?.firstOrNull { (it as? Enum<*>)?.name == string }
                }
            else ->
                settings.getString("settings.needsToShowOddsTabBadge", null)?.let { string ->
                    try {
                        // Parses the stored string as JSON with the shared instance that ignores
                        // unknown keys; any parse error is swallowed and becomes null.
                        jsonIgnoreUnknownKeys.decodeFromString(
                            jsonIgnoreUnknownKeys.serializersModule.serializer(typeOf<Boolean>()),
                            string
                        )
                    } catch (e: Exception) {
                        null
                    }
                }
        }
        // Only an explicitly stored false counts, while true or a missing key (null) leaves the
        // counter alone. Example: flag false and stored count 2 gives 3; with no stored count the
        // default 0 gives 1.
        if (needsToShowOddsTabBadge == false) {
            editor.putInt("settings.oddsTabReadCount", settings.getInt("settings.oddsTabReadCount", 0) + 1)
        }
        // The flag is removed in every case, whether or not the counter changed.
        editor.remove("settings.needsToShowOddsTabBadge")
        // commit writes synchronously before the callback returns, applying the staged counter
        // change and the removal together.
        editor.commit()
    }
}
