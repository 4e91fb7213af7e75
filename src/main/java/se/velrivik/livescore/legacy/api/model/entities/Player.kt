/*
 * Holds one player's lineup data: shirt number, position, team and nationality ids, captain and
 * substitute flags, plus injury and suspension lists that only the add methods here append to.
 * toString renders these fields except nationalityId into one string.
 */
package se.velrivik.livescore.legacy.api.model.entities

import java.io.Serializable

class Player : IdObject(), Serializable {

    var shirtNumber: Int? = null

    var playerPosition: PlayerPosition? = null

    var name: String? = ""

    var teamId: Long? = 0

    var isSubstitute: Boolean = false

    var isCaptain: Boolean = false

    var nationalityId: Long? = 0

    var position: Int? = 0

    var playerLineupIndicators: PlayerLineupIndicators? = PlayerLineupIndicators()

    /**
     * The list reference is fixed; addInjury appends without checking for duplicates, so the same
     * injury can appear twice.
     */
    val injuries: ArrayList<Injury> = ArrayList()

    val suspensions: ArrayList<Suspension> = ArrayList()

    fun addInjury(injury: Injury) {
        injuries.add(injury)
    }

    fun addSuspension(suspension: Suspension) {
        suspensions.add(suspension)
    }

    /**
     * nationalityId is left out of this string, so two players differing only in nationality print
     * identically.
     */
    override fun toString(): String {
        return "Player{" +
                "id: ${id}, " +
                "shirtNumber=" + shirtNumber +
                ", playerPosition=" + playerPosition +
                ", name='" + name + '\''.toString() +
                ", teamId=" + teamId +
                ", substitute=" + isSubstitute +
                ", captain=" + isCaptain +
                ", position=" + position +
                ", playerLineupIndicators=" + playerLineupIndicators +
                ", injuries=" + injuries +
                ", suspensions=" + suspensions +
                '}'.toString()
    }

}
