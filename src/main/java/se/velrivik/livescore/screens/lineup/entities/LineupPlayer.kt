/*
 * Wraps a domain Player with lineup context (bench, home side, captaincy, absences, suspensions)
 * and flattens player and indicator fields into read-only properties set once at construction.
 */
package se.velrivik.livescore.screens.lineup.entities

import se.velrivik.livescore.domain.Absence
import se.velrivik.livescore.domain.CardStatus
import se.velrivik.livescore.domain.Image
import se.velrivik.livescore.domain.Player
import se.velrivik.livescore.domain.PlayerIndicators
import se.velrivik.livescore.domain.Position
import se.velrivik.livescore.domain.SubstituteStatus
import se.velrivik.livescore.domain.Suspension

data class LineupPlayer(
    val player: Player,
    val isSubstitute: Boolean,
    val homeTeam: Boolean,
    val isCaptain: Boolean = false,
    val absences: List<Absence>,
    val suspensions: List<Suspension>,
    val playerIndicators: PlayerIndicators = PlayerIndicators()
) {
    /**
     * Body properties are left out of data-class equals and hashCode.
     */
    val id: Long = player.id
    val name: String = player.displayName
    val photo: Image? = player.photo
    val position: Position = player.position
    /**
     * Non-positive shirt numbers become empty text, so 7 gives "7" and 0 gives "".
     */
    val shirtNumber: String = player.shirtNumber.let { if (it > 0) it.toString() else "" }
    /**
     * Read from playerIndicators, which defaults to PlayerIndicators() when omitted.
     */
    val goals: Int = playerIndicators.goals
    val ownGoals: Int = playerIndicators.ownGoals
    val cardStatus: CardStatus = playerIndicators.cardStatus
    val substituteStatus: SubstituteStatus = playerIndicators.substituteStatus
}
