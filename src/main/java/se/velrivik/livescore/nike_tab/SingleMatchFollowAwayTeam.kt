/*
 * Passes the Boolean flag to user.followTeam for the away team of actions, plus referrer; an
 * actions that is not a MatchContract makes the cast throw.
 */
package se.velrivik.livescore.nike_tab

import kotlin.jvm.internal.Lambda
import se.velrivik.livescore.domain.MatchContract
import se.velrivik.livescore.platform.components.UserState

class SingleMatchFollowAwayTeam(private val user: UserState, private val actions: Any, private val referrer: String) : Lambda<Unit>(1), (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        user.followTeam((actions as MatchContract).awayTeam, p1, referrer)
    }
}
