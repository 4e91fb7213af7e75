/*
 * Lists the match event kinds, each with a lowercase string value.
 */
package se.velrivik.livescore.ad_system.model

enum class MatchEventType(val value: String) {
    GOAL("goal"),
    VAR("var")
}
