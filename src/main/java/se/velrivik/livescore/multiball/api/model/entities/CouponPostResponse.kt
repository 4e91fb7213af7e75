/*
 * Holds a response's redirect_url, which stays null when the key is absent.
 */
package se.velrivik.livescore.multiball.api.model.entities

import com.fasterxml.jackson.annotation.JsonProperty

data class CouponPostResponse(
    @field:JsonProperty("redirect_url") val redirectUrl: String? = null
)
