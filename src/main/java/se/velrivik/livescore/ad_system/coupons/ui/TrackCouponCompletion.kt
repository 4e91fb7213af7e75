package se.velrivik.livescore.ad_system.coupons.ui

import androidx.compose.runtime.MutableState
import se.velrivik.livescore.ad_system.coupons.CouponRecord

// The first call only clears the flag; later calls track a finished coupon.
internal suspend fun trackCouponCompletion(
    selectedPredictionsSummary: SelectedPredictions.Summary,
    analytics: Analytics,
    couponRecord: CouponRecord,
    isInitialCompositionCall: MutableState<Boolean>
) {
    // Skips the first call, so a coupon already complete then is not tracked; every later call
    // with a complete summary tracks it.
    when {
        isInitialCompositionCall.value -> isInitialCompositionCall.value = false
        selectedPredictionsSummary.isComplete -> analytics.trackFinishedCoupon(couponRecord)
    }
}
