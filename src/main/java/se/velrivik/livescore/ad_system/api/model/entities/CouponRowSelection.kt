package se.velrivik.livescore.ad_system.api.model.entities

import com.google.gson.annotations.SerializedName as c_2

/**
 * The id here is a String, unlike the Long ids elsewhere.
 */
data class CouponRowSelection(
    @c_2("id") val id: String,
    @c_2("label") val label: String,
    @c_2("detail") val detail: String,
)
