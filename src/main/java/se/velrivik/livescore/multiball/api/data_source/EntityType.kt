/*
 * Entity kinds, each holding the lowercase string sent as the lookup type.
 */
package se.velrivik.livescore.multiball.api.data_source

enum class EntityType(val value: String) {
    TEAM("team"),
    SEASON("season"),
    MATCH("match"),
    TOURNAMENT("tournament"),
    PLAYER("player")
}
