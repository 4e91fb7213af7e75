package se.velrivik.livescore.multiball.api.model.deserializers

/**
 * The "type" strings of a search hit that EntityDeserializer binds; any other string is UNKNOWN.
 */
enum class EntityType(val text: String) {
    TEAM("team"),
    TOURNAMENT("tournament"),
    PLAYER("player"),
    UNKNOWN("unknown");

    companion object {
        fun fromString(text: String): EntityType = values().firstOrNull { it.text == text } ?: UNKNOWN
    }
}
