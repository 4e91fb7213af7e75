package se.velrivik.livescore.screens.coupon

import se.velrivik.livescore.core.Action

/**
 * What the coupon card sends its view model: a tap on "create coupon" for the list of the given
 * day, and the lifecycle pauses and resumes that stop and restart the match updates.
 */
sealed class CouponAction : Action {
    data class OpenFullscreen(val matchListDayOffset: Int) : CouponAction()
    object LifecyclePause : CouponAction()
    object LifecycleResume : CouponAction()
}
