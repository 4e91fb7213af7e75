/*
 * Describes one match's follow and notification state, where match and error can be reassigned and
 * the other members are read-only.
 */
package se.velrivik.livescore.nike_tab

import se.velrivik.livescore.domain.MatchInfo
import se.velrivik.livescore.domain.notifications.MatchNotificationStatus

interface MatchState {

    val isFollowed: Boolean

    val notificationStatus: MatchNotificationStatus

    var match: MatchInfo?

    var error: Throwable?

    fun toggleFollow(followed: Boolean)

}
