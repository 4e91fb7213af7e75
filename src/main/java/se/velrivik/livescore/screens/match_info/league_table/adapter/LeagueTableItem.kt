/*
 * Models every row a league table list can show as one sealed type, each with a Long id. Headers
 * and team rows build their id by hashing a few identifying fields. The single-instance rows use
 * fixed negative constants. Progress takes a generated id.
 */
package se.velrivik.livescore.screens.match_info.league_table.adapter

import java.util.Objects

import se.velrivik.livescore.domain.EpochTimeMillis
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.domain.Tournament
import se.velrivik.livescore.utils.adapter_delegate.generateSequentialIdForItem

sealed class LeagueTableItem {

    abstract val id: Long

    data class Header(
        val tournament: Tournament,
        val name: String?,
        val isFullTable: Boolean,
        val dividerInfo: DividerInfo,
    ) : LeagueTableItem() {
        /**
         * The id hashes only the tournament id and the name, so a change to isFullTable or
         * dividerInfo keeps the same id. Objects.hash returns an Int, so the widened Long stays
         * within Int range.
         */
        override val id = Objects.hash(tournament.id, name).toLong()
    }

    data class TimeUpdate(val timeStamp: EpochTimeMillis) : LeagueTableItem() {

        /**
         * Fixed negative constants (-1, -2, -4) for the single-instance rows stay outside the ids
         * generated for Progress only if that generator never returns them.
         */
        override val id: Long = -2
    }

    data class Progress private constructor(override val id: Long) : LeagueTableItem() {
        /**
         * The private primary constructor means callers can only create a Progress through this
         * one, which takes its id from generateSequentialIdForItem.
         */
        constructor() : this(generateSequentialIdForItem())
    }

    object NoTable : LeagueTableItem() {
        override val id: Long = -1
    }

    object ShowAll : LeagueTableItem() {
        override val id: Long = -4
    }

    data class TeamRow(
        val team: Team,
        val rank: Int,
        val played: Int,
        val wins: Int,
        val losses: Int,
        val draws: Int,
        val goalsFor: Int,
        val goalsAgainst: Int,
        val points: Int,
        val rankChange: Int,
        val outcome: String?,
        val form: List<Char>?,
        val matchRowLiveStatus: MatchRowLiveStatus,
        val dividerInfo: DividerInfo,
        val isHighLighted: Boolean,
        val isFullTable: Boolean,
        val tableName: String?,
        val showOdds: Boolean = false,
    ) : LeagueTableItem() {
        /**
         * Rank is part of the hash, so a team that moves position gets a new id. A change in
         * points, form or other stats at the same rank keeps the id.
         */
        override val id = Objects.hash(team.id, tableName, rank).toLong()
    }

}
