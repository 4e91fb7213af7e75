/*
 * Event names the coupon page sends, mapped by Gson from their serialized strings to constants.
 */
package se.velrivik.livescore.screens.coupon_details.web

import com.google.gson.annotations.SerializedName

enum class CouponWebEventType {
    @SerializedName("CouponViewLoaded") COUPON_VIEW_LOADED,
    @SerializedName("FinishedCoupon") FINISHED_COUPON,
    @SerializedName("PlayedCoupon") PLAYED_COUPON,
    @SerializedName("SvenskaSpelButtonClick") SVENSKA_SPEL_BUTTON_CLICK
}
