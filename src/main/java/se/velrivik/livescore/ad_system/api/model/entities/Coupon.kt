/*
 * Gson model of one coupon from the ad API, with each property bound to a snake_case JSON key, so
 * Kotlin names can change without breaking parsing.
 */
package se.velrivik.livescore.ad_system.api.model.entities

import com.google.gson.annotations.SerializedName
import org.threeten.bp.LocalDateTime

data class Coupon(
    @SerializedName("id") val id: Long,
    @SerializedName("submit_url") val submitUrl: String,
    @SerializedName("combination_price") val combinationPrice: Int,
    @SerializedName("max_combinations") val maxCombinations: Int,
    @SerializedName("end_date") val endDate: LocalDateTime,
    @SerializedName("turnover") val turnover: String,
    @SerializedName("rows") val rows: List<CouponRow>,
    @SerializedName("type") val type: String,
)
