/*
 * Internal contract for reading coupon records and matches, fetching matches by suspending, and
 * switching notifications per coupon.
 */
package se.velrivik.livescore.ad_system.coupons

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow

internal interface CouponsService {
    fun getCouponsRecordsWithNotifications(matchId: Long): List<CouponRecord>
    /**
     * Each coupon id keys its own MutableStateFlow, so one record can be watched or updated alone.
     */
    fun getCouponRecordFlowByCouponId(cancelsWhenClosed: Boolean): StateFlow<Map<String, MutableStateFlow<CouponRecord>>>
    fun getCouponMatches(couponId: String): Result<CouponMatches>
    suspend fun fetchCouponMatches(record: CouponRecord): Result<CouponMatches>
    fun setCouponNotificationsEnabled(couponId: String, enabled: Boolean)
}
