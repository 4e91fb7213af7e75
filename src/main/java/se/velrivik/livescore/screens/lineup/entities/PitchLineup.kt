/*
 * Pairs a formation, a list of Int, with the lineup players placed on the pitch.
 */
package se.velrivik.livescore.screens.lineup.entities

data class PitchLineup(
    val formation: List<Int>,
    val players: List<LineupPlayer>
)
