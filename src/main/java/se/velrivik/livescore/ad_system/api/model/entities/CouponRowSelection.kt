/*
 * A single choice within a coupon row, carried as three JSON strings.
 */
package se.velrivik.livescore.ad_system.api.model.entities

import com.google.gson.annotations.SerializedName

data class CouponRowSelection(
    @SerializedName("id") val id: String,
    @SerializedName("label") val label: String,
    @SerializedName("detail") val detail: String,
)
