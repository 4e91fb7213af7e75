/*
 * Maps a runtime value to the PreferencesTypes entry that is stored next to it.
 */
@file:JvmName("PreferencesTypesKt")

package se.velrivik.livescore.multiball.persistence.core.preferences

/**
 * Null and any type not listed, such as Double, give UNKNOWN; a Set of any element type gives
 * STRING_SET.
 */
fun Any?.extractType(): PreferencesTypes = when (this) {
    is Int -> PreferencesTypes.INT
    is Long -> PreferencesTypes.LONG
    is Boolean -> PreferencesTypes.BOOLEAN
    is Set<*> -> PreferencesTypes.STRING_SET
    is Float -> PreferencesTypes.FLOAT
    is String -> PreferencesTypes.STRING
    else -> PreferencesTypes.UNKNOWN
}
