/*
 * Switch callback that stores a copy of the captured record with its notification flag set to the
 * new position. All other fields stay as captured.
 */
package se.velrivik.livescore.ad_system.coupons.ui

import androidx.compose.runtime.MutableState
import se.velrivik.livescore.ad_system.coupons.CouponRecord

internal class SwitchToggleLambda(
    private val state: MutableState<CouponRecord>,
    private val couponRecord: CouponRecord,
) : Function1<Boolean, Unit> {
    override operator fun invoke(enabled: Boolean) {
        state.value = couponRecord.copy(areNotificationsEnabled = enabled)
    }
}
