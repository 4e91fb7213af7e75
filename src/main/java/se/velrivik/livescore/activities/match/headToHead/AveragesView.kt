/*
 * Contract for a view that renders team averages from a match's info.
 */
package se.velrivik.livescore.activities.match.headToHead

import se.velrivik.livescore.domain.MatchInfo

interface AveragesView {
    fun applyAverages(matchInfo: MatchInfo)
}
