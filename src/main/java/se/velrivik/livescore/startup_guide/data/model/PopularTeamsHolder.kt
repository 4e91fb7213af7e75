/*
 * Pairs lists of men's and women's team items; entries may be null.
 */
package se.velrivik.livescore.startup_guide.data.model

import se.velrivik.livescore.startup_guide.ui.adapters.delegates.FollowedItem

data class PopularTeamsHolder(
    val menTeams: List<FollowedItem.Team?>,
    val womenTeams: List<FollowedItem.Team?>
)
