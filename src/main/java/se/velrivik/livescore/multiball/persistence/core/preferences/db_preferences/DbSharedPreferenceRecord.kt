/*
 * A preference row holding a file, a key, a text value that may be null, and a type name.
 */
package se.velrivik.livescore.multiball.persistence.core.preferences.db_preferences

data class DbSharedPreferenceRecord(
    val id: Long = 0,
    val file: String,
    val key: String,
    val value: String?,
    val type: String
)
