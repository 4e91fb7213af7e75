/*
 * A data class whose tv_listings map groups TvListing lists under Long keys; Jackson converts the
 * JSON object's string keys to Long.
 */
package se.velrivik.livescore.multiball.api.model.response

import com.fasterxml.jackson.annotation.JsonProperty
import se.velrivik.livescore.multiball.api.model.entities.TvListing
import se.velrivik.livescore.multiball.api.model.entities.templates.UrlTemplates

data class TvListingsCalendarResponse(
    @JsonProperty("tv_listings") val tvListings: Map<Long, List<TvListing>>,
    @JsonProperty("url_templates")
    val urlTemplates: UrlTemplates
)
