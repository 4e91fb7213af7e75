/*
 * Renders one row of the coupon's lazy match list by index. It reads the match's selected indexes
 * from the shared state map, using an empty set when none are stored. It turns selection off once
 * the round stop is closed. It gives CouponMatchColumn a PredictionSelectionLambda that writes
 * back into that same map, so a change to the entry recomposes the row with the new set. The whole
 * row opens the match when clicked.
 */
package se.velrivik.livescore.ad_system.coupons.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import se.velrivik.livescore.ad_system.coupons.model.Coupon
import se.velrivik.livescore.domain.Match
import se.velrivik.livescore.domain.MatchContract

class ItemContentLambda(
    private val items: List<Pair<Match, Coupon.Match>>,
    private val selectedPredictionIndexesByMatchIdState: SnapshotStateMap<Long, Set<Int>>,
    private val coupon: Coupon,
    private val lastMatchIndex: Int,
    private val roundStop: State<RoundStop>,
    private val openMatch: Function1<MatchContract, Unit>,
) {
    /**
     * The index i must be within items, since items[i] throws otherwise. The lazyItemScope
     * argument is not used here.
     */
    @Composable
    operator fun invoke(
        lazyItemScope: LazyItemScope,
        i: Int,
    ) {
        val (match, couponMatch) = items[i]
        val matchId = match.id
        val selectedPredictionIndexes =
            selectedPredictionIndexesByMatchIdState[matchId] ?: emptySet()
        // Reading the State value during composition subscribes this row, so closing the round
        // recomposes it with selection disabled.
        val roundStopValue = roundStop.value
        val selection = roundStopValue.isClosed.not()
        val onSelectionChange = PredictionSelectionLambda(
            selectedPredictionIndexesByMatchIdState,
            match,
            selectedPredictionIndexes
        )
        // The first and the last row get rounded corners.
        val modifier = Modifier
            .run {
                // The 0 branch is checked first: with a single row, lastMatchIndex is also 0, so
                // only the top corners get rounded.
                when (i) {
                    0 -> run {
                        clip(
                            RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
                        )
                    }

                    lastMatchIndex -> run {
                        clip(
                            RoundedCornerShape(bottomEnd = 12.dp, bottomStart = 12.dp)
                        )
                    }

                    else -> this
                }
            }
            .clickable(onClick = OpenMatchLambda(openMatch, match))
        CouponMatchColumn(
            match,
            coupon,
            couponMatch,
            selectedPredictionIndexes,
            selection,
            onSelectionChange,
            modifier
        )
        // Dividers sit only between rows, so the last row, with its rounded bottom, has none below
        // it.
        if (i != lastMatchIndex) {
            Divider(thickness = Dp.Hairline)
        }
    }
}
