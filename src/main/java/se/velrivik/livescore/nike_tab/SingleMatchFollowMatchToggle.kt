/*
 * Turns a Boolean toggle into a UserState.followMatch call with the stored match, selected value
 * and referrer. The match must be a MatchContract, or the cast throws.
 */
package se.velrivik.livescore.nike_tab

import se.velrivik.livescore.domain.MatchContract
import se.velrivik.livescore.platform.components.UserState

class SingleMatchFollowMatchToggle(
    val user: UserState,
    val match: Any?,
    val referrer: String,
): (Boolean) -> Unit {
  override operator fun invoke(selected: Boolean) {
    user.followMatch(match as MatchContract, selected, referrer)
  }
}
