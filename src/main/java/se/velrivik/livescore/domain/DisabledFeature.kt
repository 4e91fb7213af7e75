package se.velrivik.livescore.domain

/**
 * A feature the API turned off for a match, known by its wire key. No key is named by the
 * callers, so every key reads as UNKNOWN.
 */
enum class DisabledFeature(val key: String) {
    UNKNOWN("unknown");

    companion object {
        @JvmStatic
        fun fromKey(key: String): DisabledFeature = values().firstOrNull { it.key == key } ?: UNKNOWN
    }
}
