package se.velrivik.livescore.ad_system.api.model.entities

import com.google.gson.annotations.SerializedName as c_2
import org.threeten.bp.LocalDateTime

/**
 * Wire keys are snake_case; endDate is a LocalDateTime, so it carries no time zone.
 */
data class Coupon(
    @c_2("id") val id: Long,
    @c_2("submit_url") val submitUrl: String,
    @c_2("combination_price") val combinationPrice: Int,
    @c_2("max_combinations") val maxCombinations: Int,
    @c_2("end_date") val endDate: LocalDateTime,
    @c_2("turnover") val turnover: String,
    @c_2("rows") val rows: List<CouponRow>,
    @c_2("type") val type: String,
)
