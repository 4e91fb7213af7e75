/*
 * Defines the row types of the player stats list, each with an id that the list differ compares
 * only against rows of the same subtype, so an id needs to be unique within its subtype only.
 */
package se.velrivik.livescore.screens.entity.player.stats

import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.domain.Tournament

sealed class PlayerStatsItem {

    abstract val id: Long

    object Progress : PlayerStatsItem() {
        override val id: Long = -1
    }

    /**
     * id is declared in the body, so the generated equals compares only teams and selectedTeamId.
     */
    data class TeamFilter(
        val teams: List<Team>,
        val selectedTeamId: Long
    ) : PlayerStatsItem() {
        override val id: Long = -2
    }

    data class StatisticTournament(
        val tournament: Tournament,
        val tournamentBadgeThumbnail: String?,
        val regionFlagImageThumbnail: String?,
        val tournamentName: String
    ) : PlayerStatsItem() {
        override val id: Long = tournament.id
    }

    data class StatisticSection(
        val teamIndex: Int,
        val tournamentIndex: Int,
        val sectionResId: Int
    ) : PlayerStatsItem() {
        /**
         * teamIndex (low 16 bits) is shifted to bit 48 and tournamentIndex (low 16 bits) to bit
         * 32. The resource id fills the low 32 bits. For example, team 1, tournament 2 and
         * resource 3 give 0x1_0002_0000_0003.
         */
        override val id: Long = (teamIndex.toLong() and 0xFFFF shl 48) or (tournamentIndex.toLong() and 0xFFFF shl 32) or (sectionResId.toLong() and 0xFFFFFFFF)
    }

    data class Statistic(
        val teamIndex: Int,
        val tournamentIndex: Int,
        val statisticResId: Int,
        val value: String
    ) : PlayerStatsItem() {
        /**
         * Packed like StatisticSection's id with value left out, so team 0, tournament 1 and
         * resource 5 give 0x1_0000_0005 whatever the value, and a changed value rebinds that row
         * in place.
         */
        override val id: Long = (teamIndex.toLong() and 0xFFFF shl 48) or (tournamentIndex.toLong() and 0xFFFF shl 32) or (statisticResId.toLong() and 0xFFFFFFFF)
    }
}
