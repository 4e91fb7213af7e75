/*
 * Reports whether user.followedMatches currently holds a match whose id equals the id of actions;
 * an empty list gives false without casting actions.
 */
package se.velrivik.livescore.nike_tab

import kotlin.jvm.internal.Lambda
import se.velrivik.livescore.domain.MatchContract
import se.velrivik.livescore.platform.components.UserState

class SingleMatchIsFollowed(private val user: UserState, private val actions: Any) : Lambda<Boolean>(0), () -> Boolean {

    override fun invoke(): Boolean = user.followedMatches.value.any { it.id == (actions as MatchContract).id }

}
