package se.velrivik.livescore.screens.entity.player

import se.velrivik.livescore.domain.Player
import se.velrivik.livescore.domain.PlayerContract
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.domain.Tournament

/**
 * User actions on the player screen. Unfollowing needs only a PlayerContract, while following
 * needs a full Player.
 */
sealed class PlayerAction {
    data class UnfollowPlayer(val player: PlayerContract) : PlayerAction()
    data class FollowPlayer(val player: Player) : PlayerAction()
    data class ShowTeam(val team: Team) : PlayerAction()
    data class ShowTournament(val tournament: Tournament) : PlayerAction()
    /**
     * [teamId] id команды, которую выбрал пользователь
     * */
    data class StatsTeamFilterClicked(val teamId: Long) : PlayerAction()
    /**
     * Пользователь выбрал команду для отображения стастики игрока
     * @property selectedTeamId id выбранной команды
     * */
    data class StatsTeamFilterSelected(val selectedTeamId: Long) : PlayerAction()
}
