package se.velrivik.livescore.multiball.api.model.entities

import com.fasterxml.jackson.annotation.JsonProperty as FieldName

data class Price(
        @field:FieldName("american") val american: String,
        @field:FieldName("decimal")  val decimal: Double,
        @field:FieldName("fraction") val fraction: String)
