/*
 * Models one outcome's price and price difference, with an optional source id.
 */
package se.velrivik.livescore.multiball.api.model.entities

import com.google.gson.annotations.SerializedName

data class Outcome(
    @field:SerializedName("price") val price: Price,
    @field:SerializedName("price_difference") val priceDifference: Double,
    @field:SerializedName("source_id") val sourceId: String?
)
