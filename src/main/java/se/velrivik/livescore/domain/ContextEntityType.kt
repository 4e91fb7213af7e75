/*
 * Lists five entity kinds, each mapped to a lowercase trackingValue string.
 */
package se.velrivik.livescore.domain

enum class ContextEntityType(val trackingValue: String) {
    TOURNAMENT("tournament"),
    MATCH("match"),
    TEAM("team"),
    PLAYER("player"),
    NONE("none"),
}
