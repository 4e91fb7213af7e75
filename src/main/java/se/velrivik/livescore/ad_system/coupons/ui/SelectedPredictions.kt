/*
 * Pairs each match id's chosen prediction indexes, held in an observable snapshot map, with a
 * selection summary.
 */
package se.velrivik.livescore.ad_system.coupons.ui

import androidx.compose.runtime.snapshots.SnapshotStateMap

data class SelectedPredictions(
    val predictionIndexesByMatchId: SnapshotStateMap<Long, Set<Int>>,
    val summary: Summary
) {
    data class Summary(val isComplete: Boolean, val withinAllowedCombinations: Boolean, val numberOfCompleteMatches: Int, val numberOfPartialMatches: Int, val pricePerSystem: String)
}
