/*
 * Counts the finished matches on a coupon whose actual outcome index is among the user's selected
 * indexes. Only matches with status AFTER are kept. Each is mapped to an outcome index by coupon
 * type, and other types give null and never count. A fold then adds one for each hit in the shared
 * selection map.
 */
package se.velrivik.livescore.ad_system.coupons.ui

import androidx.compose.runtime.snapshots.SnapshotStateMap
import se.velrivik.livescore.ad_system.coupons.matchResultPredictionIndex
import se.velrivik.livescore.ad_system.coupons.model.Coupon
import se.velrivik.livescore.ad_system.coupons.totalGoalsPredictionIndex
import se.velrivik.livescore.domain.Match
import se.velrivik.livescore.domain.MatchStatus

internal class CorrectPredictionCountLambda(
    private val matchesOrdered: List<Pair<Match, Coupon.Match>>,
    private val coupon: Coupon,
    private val selectedPredictionIndexesByMatchIdState: SnapshotStateMap<Long, Set<Int>>,
) : Function0<Int> {
    override operator fun invoke(): Int = matchesOrdered
        .filter { (match, _) ->
            match.status == MatchStatus.AFTER
        }
        .map { (match, couponMatch) ->
            when (coupon.type) {
                Coupon.Type.MACH_RESULT -> match.matchResultPredictionIndex
                // Passes the last valid prediction index, e.g. 2 when the coupon match lists three
                // predictions.
                Coupon.Type.TOTAL_GOALS -> match.totalGoalsPredictionIndex(
                    couponMatch.predictions.size - 1
                )

                else -> null
            }.to(match)
        }
        .fold(0) { i, (predictionType, match) ->
            if (predictionType != null && selectedPredictionIndexesByMatchIdState[match.id]
                    ?.contains(predictionType) == true
            ) {
                // A match id missing from the map gives null, and null == true is false, so it
                // counts as not selected.
                i + 1
            } else {
                i
            }
        }
}
