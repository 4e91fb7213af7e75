/*
 * Head-to-head screen actions; being sealed, ClickMatch is its only case and carries the selected
 * Match.
 */
package se.velrivik.livescore.activities.match.headToHead

import se.velrivik.livescore.core.Action
import se.velrivik.livescore.domain.Match

sealed class HeadToHeadAction : Action {

    data class ClickMatch(val match: Match) : HeadToHeadAction()

}
