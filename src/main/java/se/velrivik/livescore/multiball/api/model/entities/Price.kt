/*
 * Holds one price in American, decimal and fractional form, with only the decimal form kept as a
 * number.
 */
package se.velrivik.livescore.multiball.api.model.entities

import com.fasterxml.jackson.annotation.JsonProperty

data class Price(
        @field:JsonProperty("american") val american: String,
        @field:JsonProperty("decimal")  val decimal: Double,
        @field:JsonProperty("fraction") val fraction: String)
