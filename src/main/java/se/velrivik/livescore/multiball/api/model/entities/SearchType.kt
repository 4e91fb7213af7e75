package se.velrivik.livescore.multiball.api.model.entities

/**
 * Kinds of entity the search call can return; value is the name the "types" query parameter takes.
 */
enum class SearchType(val value: String) {
    TEAM("team"),
    TOURNAMENT("tournament"),
    PLAYER("player");

    companion object {
        /** The "types" parameter for several kinds: their values joined by commas. */
        fun getTypesString(vararg types: SearchType): String = types.joinToString(",") { it.value }
    }
}
