/*
 * Models the lineup screen's states as one closed hierarchy: a start state, a no-data state, a
 * single-player state and a group of content variants. The content variants differ only in which
 * teams have a pitch formation. Every content variant carries the absent and suspended players of
 * both teams, so code holding any Content can read those four lists without checking the variant.
 * A team with a formation gets a PitchLineup plus a bench list, while a team without one gets one
 * flat player list.
 */
package se.velrivik.livescore.screens.lineup

import se.velrivik.livescore.core.State
import se.velrivik.livescore.domain.Absence
import se.velrivik.livescore.domain.Suspension
import se.velrivik.livescore.screens.lineup.entities.LineupPlayer
import se.velrivik.livescore.screens.lineup.entities.PitchLineup

sealed class LineupState : State {

    object Init : LineupState()

    /**
     * The four abstract lists are shared by each subclass below, so a `when` can branch on the
     * formation case and still treat absences uniformly.
     */
    sealed class Content : LineupState() {

        abstract val homeTeamAbsentPlayers: List<LineupPlayer>
        abstract val awayTeamAbsentPlayers: List<LineupPlayer>
        abstract val homeTeamSuspendedPlayers: List<LineupPlayer>
        abstract val awayTeamSuspendedPlayers: List<LineupPlayer>

        /**
         * Neither team has starters or bench here, only absences and suspensions.
         */
        data class NoLineup(
            override val homeTeamAbsentPlayers: List<LineupPlayer>,
            override val awayTeamAbsentPlayers: List<LineupPlayer>,
            override val homeTeamSuspendedPlayers: List<LineupPlayer>,
            override val awayTeamSuspendedPlayers: List<LineupPlayer>
        ) : Content()

        data class BothTeamFormation(
            val homeTeamLineup: PitchLineup,
            val awayTeamLineup: PitchLineup,
            val homeTeamBench: List<LineupPlayer>,
            val awayTeamBench: List<LineupPlayer>,
            override val homeTeamAbsentPlayers: List<LineupPlayer>,
            override val awayTeamAbsentPlayers: List<LineupPlayer>,
            override val homeTeamSuspendedPlayers: List<LineupPlayer>,
            override val awayTeamSuspendedPlayers: List<LineupPlayer>
        ) : Content()

        /**
         * Only the home side has a PitchLineup and bench; the away side falls back to the flat
         * awayTeamPlayers list.
         */
        data class HomeTeamFormation(
            val homeTeamLineup: PitchLineup,
            val homeTeamBench: List<LineupPlayer>,
            val awayTeamPlayers: List<LineupPlayer>,
            override val homeTeamAbsentPlayers: List<LineupPlayer>,
            override val awayTeamAbsentPlayers: List<LineupPlayer>,
            override val homeTeamSuspendedPlayers: List<LineupPlayer>,
            override val awayTeamSuspendedPlayers: List<LineupPlayer>
        ) : Content()

        /**
         * Mirror of HomeTeamFormation, with the home side as the flat list.
         */
        data class AwayTeamFormation(
            val homeTeamPlayers: List<LineupPlayer>,
            val awayTeamLineup: PitchLineup,
            val awayTeamBench: List<LineupPlayer>,
            override val homeTeamAbsentPlayers: List<LineupPlayer>,
            override val awayTeamAbsentPlayers: List<LineupPlayer>,
            override val homeTeamSuspendedPlayers: List<LineupPlayer>,
            override val awayTeamSuspendedPlayers: List<LineupPlayer>
        ) : Content()

        /**
         * Both sides are flat lists because neither has a PitchLineup.
         */
        data class NoFormation(
            val homeTeamPlayers: List<LineupPlayer>,
            val awayTeamPlayers: List<LineupPlayer>,
            override val homeTeamAbsentPlayers: List<LineupPlayer>,
            override val awayTeamAbsentPlayers: List<LineupPlayer>,
            override val homeTeamSuspendedPlayers: List<LineupPlayer>,
            override val awayTeamSuspendedPlayers: List<LineupPlayer>
        ) : Content()
    }

    object NoData : LineupState()

    /**
     * Holds one player's details outside Content, so it carries none of the team-wide lists; name
     * and shirt number may be null.
     */
    data class ShowPlayer(
        val playerId: Long,
        val playerName: String?,
        val teamId: Long,
        val tournamentName: String,
        val shirtNumber: Int?,
        val absences: List<Absence>,
        val suspensions: List<Suspension>
    ) : LineupState()
}
