/*
 * Models a coupon fetch outcome as either a CouponResponse or a Throwable, so failures can be
 * carried as values.
 */
package se.velrivik.livescore.screens.coupon.coupon_card.repository

import se.velrivik.livescore.ad_system.api.model.response.CouponResponse

sealed class CouponResponseResult {
    data class Success(val couponResponse: CouponResponse) : CouponResponseResult()
    data class Error(val throwable: Throwable) : CouponResponseResult()
}
