/*
 * Names the value types a preference can hold, with UNKNOWN for anything else.
 */
package se.velrivik.livescore.multiball.persistence.core.preferences

enum class PreferencesTypes {
    INT,
    LONG,
    BOOLEAN,
    STRING_SET,
    FLOAT,
    STRING,
    UNKNOWN
}
