/*
 * Serializable coupon list from the server that defaults to empty when absent.
 */
package se.velrivik.livescore.ad_system.coupons.model

import kotlinx.serialization.Serializable

@Serializable
data class CouponsResponse(
    val coupons: List<Coupon> = emptyList(),
)
