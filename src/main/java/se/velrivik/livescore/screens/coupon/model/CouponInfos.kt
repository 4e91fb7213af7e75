package se.velrivik.livescore.screens.coupon.model

import java.io.Serializable

/**
 * What the coupon web page is given (as JSON) and the coupon screen's intent carries.
 */
data class CouponInfo(
    val couponName: String,
    val advertiserName: String,
    val tintColor: String,
    val url: String?,
    val source: String,
    val locale: String
) : Serializable
