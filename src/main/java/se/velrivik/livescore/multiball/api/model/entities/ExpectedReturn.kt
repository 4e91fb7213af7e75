/*
 * Describes when an absent player is expected back: a required kind and display text, plus an
 * estimated date that may be null.
 */
package se.velrivik.livescore.multiball.api.model.entities

import com.fasterxml.jackson.annotation.JsonProperty
import se.velrivik.livescore.domain.CalendarDate

data class ExpectedReturn(
    @JsonProperty("type") val type: ExpectedReturnType,
    @JsonProperty("display_text") val displayText: String,
    @JsonProperty("estimated_date") val estimatedDate: CalendarDate?
)
