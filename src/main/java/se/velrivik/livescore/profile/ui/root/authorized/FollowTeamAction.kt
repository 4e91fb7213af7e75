/*
 * Exposes following a team as a (Boolean) -> Unit callback that forwards the flag and referrer to
 * UserState.followTeam.
 */
package se.velrivik.livescore.profile.ui.root.authorized

import se.velrivik.livescore.domain.TeamContract
import se.velrivik.livescore.platform.components.UserState

internal class FollowTeamAction(
    private val user: UserState,
    private val thisActions: Any,
    private val referrer: String
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // thisActions must be a TeamContract, or the cast throws ClassCastException.
        user.followTeam(thisActions as TeamContract, value, referrer)
    }
}
