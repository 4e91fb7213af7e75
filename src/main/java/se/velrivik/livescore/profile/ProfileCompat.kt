/*
 * Declares the callbacks the profile screens fire when a player, team, match or the settings entry
 * is clicked.
 */
package se.velrivik.livescore.profile

import se.velrivik.livescore.domain.Match
import se.velrivik.livescore.domain.Player
import se.velrivik.livescore.domain.Team

interface ProfileCompat {
    fun onPlayerClicked(player: Player)
    fun onClickTeam(team: Team)
    fun onSettingsClicked()
    fun onClickMatch(match: Match)
}
