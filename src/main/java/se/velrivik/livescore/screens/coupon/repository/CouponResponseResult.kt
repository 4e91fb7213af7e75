/*
 * Result of a coupon fetch: either the response or the throwable, so callers get failures as
 * ordinary items.
 */
package se.velrivik.livescore.screens.coupon.repository

import se.velrivik.livescore.ad_system.api.model.response.CouponResponse

sealed class CouponResponseResult {
    data class Success(val couponResponse: CouponResponse) : CouponResponseResult()
    data class Error(val throwable: Throwable) : CouponResponseResult()
}
