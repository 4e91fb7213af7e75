/*
 * Deserializes the markets JSON object into Promotions keyed by country code, defaulting to empty.
 */
package se.velrivik.livescore.features.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PromotionsMarkets(
    @SerialName("markets")
    val promotionsByCountryCode: Map<String, Promotions> = emptyMap()
)
