package se.velrivik.livescore.screens.coupon_details.web

import com.google.gson.annotations.SerializedName as c_2

/**
 * Each constant's annotated string differs from its Kotlin name.
 */
enum class CouponWebEventType {
    @c_2("CouponViewLoaded") COUPON_VIEW_LOADED,
    @c_2("FinishedCoupon") FINISHED_COUPON,
    @c_2("PlayedCoupon") PLAYED_COUPON,
    @c_2("SvenskaSpelButtonClick") SVENSKA_SPEL_BUTTON_CLICK
}
