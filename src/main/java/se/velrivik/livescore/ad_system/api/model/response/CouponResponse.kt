/*
 * Gson envelope that unwraps a Coupon from the response's top-level "coupon" key.
 */
package se.velrivik.livescore.ad_system.api.model.response

import com.google.gson.annotations.SerializedName
import se.velrivik.livescore.ad_system.api.model.entities.Coupon

data class CouponResponse(
    @SerializedName("coupon") val coupon: Coupon
)
