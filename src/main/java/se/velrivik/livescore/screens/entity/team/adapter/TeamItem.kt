/*
 * Defines the kinds of rows on the team screen. Each row exposes an id, and the diff callback uses
 * it to match rows across list updates.
 */
package se.velrivik.livescore.screens.entity.team.adapter

import se.velrivik.livescore.domain.Player
import se.velrivik.livescore.domain.Tournament
import se.velrivik.livescore.domain.ids.TeamId
import se.velrivik.livescore.utils.adapter_delegate.generateSequentialIdForItem

sealed class TeamItem {

    abstract val id: Long

    data class SquadPerson(val player: Player, val withInfo: Boolean) : TeamItem() {

        override val id: Long
            get() = player.id
    }

    data class ShowAll(val teamId: TeamId) : TeamItem() {

        /**
         * Every ShowAll shares the fixed id -2, so a ShowAll in the new list always matches one in
         * the old list.
         */
        override val id: Long
            get() = -2
    }

    data class Competition(val tournament: Tournament) : TeamItem() {

        override val id: Long
            get() = tournament.id
    }

    data class Progress private constructor(override val id: Long) : TeamItem() {

        /**
         * The private primary constructor stops callers from picking the id, so each Progress()
         * takes its id from generateSequentialIdForItem.
         */
        constructor() : this(generateSequentialIdForItem())
    }
}
