/*
 * One coupon row: its match, its position in the coupon and the offered selections, where outcome
 * may be absent.
 */
package se.velrivik.livescore.ad_system.api.model.entities

import com.google.gson.annotations.SerializedName

data class CouponRow(
    @SerializedName("selections") val rowSelections: List<CouponRowSelection>,
    @SerializedName("outcome") val outcome: String?,
    @SerializedName("match_id") val matchId: Long,
    @SerializedName("index") val index: Int
)
