/*
 * Models the player statistics screen as one of three states: loading, failure with its Throwable,
 * or content. The content subtypes Changed and Expand carry the same three fields, so only their
 * type tells them apart.
 */
package se.velrivik.livescore.screens.entity.player.stats

import se.velrivik.livescore.domain.Team

sealed class PlayerStatsState {
    object Progress : PlayerStatsState()

    data class Error(val error: Throwable) : PlayerStatsState()

    /**
     * The derived selectedItems is null when no team is selected or when the selected id has no
     * entry in itemsByTeamId.
     */
    sealed class Content : PlayerStatsState() {
        abstract val teams: List<Team>
        abstract val itemsByTeamId: Map<Long, List<PlayerStatsItem>>
        abstract val selectedTeamId: Long?

        val selectedItems: List<PlayerStatsItem>?
            get() = selectedTeamId?.let { itemsByTeamId[it] }

        data class Changed(
                override val teams: List<Team>,
                override val itemsByTeamId: Map<Long, List<PlayerStatsItem>>,
                override val selectedTeamId: Long?
        ) : Content()

        data class Expand(
                override val teams: List<Team>,
                override val itemsByTeamId: Map<Long, List<PlayerStatsItem>>,
                override val selectedTeamId: Long?
        ) : Content()
    }
}
