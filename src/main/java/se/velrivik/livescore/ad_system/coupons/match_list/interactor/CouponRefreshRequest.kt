/*
 * Carries a date string and refresh flag into emitCouponRefreshRequest.
 */
package se.velrivik.livescore.ad_system.coupons.match_list.interactor

data class CouponRefreshRequest(
    val date: String,
    val isRefresh: Boolean
)
