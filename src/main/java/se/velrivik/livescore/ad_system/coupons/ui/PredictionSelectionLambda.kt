/*
 * Adds or removes one prediction index in a single match's entry of the shared selection map.
 */
package se.velrivik.livescore.ad_system.coupons.ui

import androidx.compose.runtime.snapshots.SnapshotStateMap
import se.velrivik.livescore.domain.Match

internal class PredictionSelectionLambda(
    private val selectedPredictionIndexesByMatchIdState: SnapshotStateMap<Long, Set<Int>>,
    private val match: Match,
    private val selectedPredictionIndexes: Set<Int>,
) : Function2<Int, Boolean, Unit> {
    override operator fun invoke(i: Int, checked: Boolean) {
        // The new set is built from the set captured at creation, e.g. {0} plus 2 gives {0, 2}.
        selectedPredictionIndexesByMatchIdState[match.id] = if (checked) {
            selectedPredictionIndexes + i
        } else {
            selectedPredictionIndexes - i
        }
    }
}
