package se.velrivik.livescore.ads.controllers.coupon

import se.velrivik.livescore.screens.coupon.coupon_card.model.CouponState

/**
 * Whether a part of the screen that holds the coupon card is shown: day-specific parts (the day's
 * list, the card, its adapter item) name their match-list day; WithData also carries the shown
 * coupon.
 */
sealed class CouponVisibilityState {
    abstract val visible: Boolean

    sealed class DaySpecific : CouponVisibilityState() {
        abstract val matchListDayOffset: Int

        data class WithoutData(override val visible: Boolean, override val matchListDayOffset: Int) : DaySpecific()

        data class WithData(
            override val visible: Boolean,
            override val matchListDayOffset: Int,
            val content: CouponState.BackendCouponReceived.Content
        ) : DaySpecific()
    }

    data class NotDaySpecific(override val visible: Boolean) : CouponVisibilityState()
}
