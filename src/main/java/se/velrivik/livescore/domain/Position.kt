/*
 * Enumerates a player's role: four field positions and an UNKNOWN constant.
 */
package se.velrivik.livescore.domain

enum class Position {
    GOALKEEPER,
    DEFENDER,
    MIDFIELDER,
    ATTACKER,
    UNKNOWN
}
