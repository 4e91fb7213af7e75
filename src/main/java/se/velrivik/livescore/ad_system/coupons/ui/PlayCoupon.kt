/*
 * Submits the coupon with the current prediction picks and logs it to analytics. If submission
 * returns an address, the submitted record is stored and that address is opened; if it returns
 * null, a long toast is shown instead.
 */
package se.velrivik.livescore.ad_system.coupons.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.platform.UriHandler
import se.velrivik.livescore.ad_system.coupons.CouponRecord
import se.velrivik.livescore.platform.R

internal suspend fun playCoupon(
    couponRecord: CouponRecord,
    selectedPredictionIndexesByMatchIdState: SnapshotStateMap<Long, Set<Int>>,
    analytics: Analytics,
    submitCoupon: suspend (CouponRecord) -> String?,
    context: Context,
    state: MutableState<CouponRecord?>,
    uriHandler: UriHandler,
    isEnabled: MutableState<Boolean>,
) {
    // toMap copies the live selection map, so edits made to the map after this point do not change
    // the record being submitted.
    val recordToPlay = couponRecord.copy(
        isSubmitted = true,
        selectedPredictionIndexesByMatchId = selectedPredictionIndexesByMatchIdState.toMap()
    )

    analytics.trackPlayedCoupon(recordToPlay)

    val couponUrl = submitCoupon(recordToPlay)

    if (couponUrl != null) {
        state.value = recordToPlay
        uriHandler.openUri(couponUrl)
    } else {
        Toast.makeText(
            context,
            R.string.M,
            Toast.LENGTH_LONG
        ).show()
    }

    // This runs whether or not submission returned an address, and turns the button back on after
    // SubmitCouponClick turned it off.
    isEnabled.value = true
}
