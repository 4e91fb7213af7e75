/*
 * A data class that pairs a flat TvListing list from "tv_listings" with "url_templates"; the
 * generated equals, hashCode and toString cover both properties.
 */
package se.velrivik.livescore.multiball.api.model.response

import com.fasterxml.jackson.annotation.JsonProperty
import se.velrivik.livescore.multiball.api.model.entities.TvListing
import se.velrivik.livescore.multiball.api.model.entities.templates.UrlTemplates

data class TvListingsMatchResponse(
    @JsonProperty("tv_listings") val tvListings: List<TvListing>,
    @JsonProperty("url_templates")
    val urlTemplates: UrlTemplates
)
