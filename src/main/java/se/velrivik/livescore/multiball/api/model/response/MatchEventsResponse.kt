package se.velrivik.livescore.multiball.api.model.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import se.velrivik.livescore.multiball.api.model.entities.Period
import se.velrivik.livescore.multiball.api.model.entities.templates.UrlTemplates

/**
 * A match's events, grouped by period in playing order.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class MatchEventsResponse(
    @JsonProperty("periods") val periods: List<Period>,
    @JsonProperty("url_templates") val urlTemplates: UrlTemplates? = null,
)
