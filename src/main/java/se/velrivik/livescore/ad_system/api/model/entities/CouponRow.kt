package se.velrivik.livescore.ad_system.api.model.entities

import com.google.gson.annotations.SerializedName as c_2

/**
 * Only outcome may be null; every other field is non-null.
 */
data class CouponRow(
    @c_2("selections") val rowSelections: List<CouponRowSelection>,
    @c_2("outcome") val outcome: String?,
    @c_2("match_id") val matchId: Long,
    @c_2("index") val index: Int
)
