/*
 * Wraps a Team, Player or Tournament in one sealed type whose id is copied from the wrapped
 * object, so all three share an id; Empty has the fixed id -1.
 */
package se.velrivik.livescore.domain

sealed class Searchable {

    abstract val id: Long

    /**
     * The fully qualified type is needed because inside Searchable the bare name Team means this
     * nested class.
     */
    data class Team(val team: se.velrivik.livescore.domain.Team) : Searchable() {
        override val id = team.id
    }

    data class Player(val player: se.velrivik.livescore.domain.Player) : Searchable() {
        override val id = player.id
    }

    data class Tournament(val tournament: se.velrivik.livescore.domain.Tournament) :
        Searchable() {
        override val id = tournament.id
    }

    object Empty : Searchable() {
        private const val emptyId = -1L
        override val id = emptyId
    }
}
