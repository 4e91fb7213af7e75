/*
 * Names the kind of entity a screen shows, which selects its injection module.
 */
package se.velrivik.livescore.screens.entity

enum class EntityType {
    TEAM, TOURNAMENT, PLAYER
}
