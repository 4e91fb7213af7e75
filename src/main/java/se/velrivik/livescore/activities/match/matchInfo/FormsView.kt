/*
 * Contract for rendering recent home and away results from match info.
 */
package se.velrivik.livescore.activities.match.matchInfo

import se.velrivik.livescore.domain.MatchInfo

interface FormsView {
    fun applyForms(matchInfo: MatchInfo)
}
