/*
 * Click callback for the submit button. It sets isEnabled to false right away on the calling
 * thread, then starts playCoupon in the given scope, and playCoupon sets it back to true at its
 * end. Because every dependency is held as a field, the object can be passed anywhere a
 * no-argument lambda is expected.
 */
package se.velrivik.livescore.ad_system.coupons.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.platform.UriHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import se.velrivik.livescore.ad_system.coupons.CouponRecord

internal class SubmitCouponClick(
    private val scope: CoroutineScope,
    private val isEnabled: MutableState<Boolean>,
    private val couponRecord: CouponRecord,
    private val selectedPredictionIndexesByMatchIdState: SnapshotStateMap<Long, Set<Int>>,
    private val analytics: Analytics,
    private val submitCoupon: suspend (CouponRecord) -> String?,
    private val context: Context,
    private val state: MutableState<CouponRecord?>,
    private val uriHandler: UriHandler
) : () -> Unit {

    override fun invoke() {
        // disables button
        isEnabled.value = false

        // playCoupon suspends, so it runs in a coroutine here. isEnabled stays false until
        // playCoupon finishes.
        scope.launch {
            playCoupon(
                couponRecord = couponRecord,
                selectedPredictionIndexesByMatchIdState = selectedPredictionIndexesByMatchIdState,
                analytics = analytics,
                submitCoupon = submitCoupon,
                context = context,
                state = state,
                uriHandler = uriHandler,
                isEnabled = isEnabled
            )
        }
    }
}
