/*
 * Groups what a match view needs to show its state: status, optional detail, kickoff time and
 * optional match clock.
 */
package se.velrivik.livescore.platform.components.match

import org.threeten.bp.ZonedDateTime
import se.velrivik.livescore.domain.MatchStatus
import se.velrivik.livescore.domain.MatchTimeContract
import se.velrivik.livescore.domain.StatusDetail

data class StatusUi(
    val status: MatchStatus,
    val statusDetail: StatusDetail?,
    val kickoff: ZonedDateTime,
    val matchTime: MatchTimeContract?,
)
