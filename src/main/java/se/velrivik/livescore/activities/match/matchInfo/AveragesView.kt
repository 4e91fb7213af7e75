/*
 * Contract for rendering home and away team averages from match info.
 */
package se.velrivik.livescore.activities.match.matchInfo

import se.velrivik.livescore.domain.MatchInfo

interface AveragesView {
    fun applyAverages(matchInfo: MatchInfo)
}
