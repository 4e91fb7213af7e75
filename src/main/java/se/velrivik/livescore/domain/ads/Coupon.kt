/*
 * Holds a coupon's rows, combination price and limit, end date, turnover and submit URL.
 */
package se.velrivik.livescore.domain.ads

import org.threeten.bp.LocalDateTime

data class Coupon(
    val id: Long,
    val submitUrl: String,
    val combinationPrice: Int,
    val maxCombinations: Int,
    val endDate: LocalDateTime,
    val turnover: String,
    val rows: List<CouponRow>,
    val type: String
)
