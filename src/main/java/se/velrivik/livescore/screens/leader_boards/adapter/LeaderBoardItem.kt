/*
 * Defines each kind of row the leader board list can hold, each with an id used for item ids and
 * diffing.
 */
package se.velrivik.livescore.screens.leader_boards.adapter

import se.velrivik.livescore.domain.LeaderBoardPlayer
import se.velrivik.livescore.screens.leader_boards.LeaderBoardType
import se.velrivik.livescore.utils.adapter_delegate.generateSequentialIdForItem

sealed class LeaderBoardItem {
    abstract val id: Long

    data class Header(val type: LeaderBoardType) : LeaderBoardItem() {
        /**
         * Fixed id shared by every Header, whatever its type.
         */
        override val id: Long get() = -4
    }

    data class Progress private constructor(override val id: Long) : LeaderBoardItem() {
        /**
         * Each Progress built with no arguments takes its id from generateSequentialIdForItem.
         */
        constructor() : this(generateSequentialIdForItem())
    }

    data class Content(
        val payload: LeaderBoardPlayer,
    ) : LeaderBoardItem() {
        /**
         * Content rows reuse the player's id.
         */
        override val id = payload.id
    }

    object ShowAll : LeaderBoardItem() {
        override val id: Long get() = -3
    }

    object EmptyStub : LeaderBoardItem() {
        override val id: Long get() = -1
    }
}
