/*
 * Row models for the team lists: a Header holding a string resource id for its title, or a Team
 * wrapping a ConfigTeam.
 */
package se.velrivik.livescore.startup_guide.ui.adapters.delegates

import se.velrivik.livescore.startup_guide.data.model.ConfigTeam

sealed class FollowedItem {
  data class Header(val title: Int) : FollowedItem()
  data class Team(val configTeam: ConfigTeam) : FollowedItem()
}
