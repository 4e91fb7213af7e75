package se.velrivik.livescore.multiball.persistence.core.storage.version

import arrow.core.Option
import se.velrivik.livescore.multiball.persistence.core.preferences.Preferences

/**
 * Keeps the versions in one preferences file shared by all storages; prefsName prefixes each key
 * so the storages do not overwrite each other. Saving None removes the record.
 */
class PrefVersionStorage(
    private val preferences: Preferences,
    private val prefsName: String
) : VersionStorage {

    private fun prefKey(key: String) = "${prefsName}_$key"

    override fun getVersion(key: String): Option<Int> =
        if (preferences.contains(prefKey(key))) Option.just(preferences.getInt(prefKey(key), 0))
        else Option.empty()

    override fun saveVersion(key: String, version: Option<Int>) {
        version.fold({ preferences.remove(prefKey(key)) }, { preferences.putInt(prefKey(key), it) })
    }

    override fun remove(key: String) {
        preferences.remove(prefKey(key))
    }
}
