package se.velrivik.livescore.multiball.api.model.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import se.velrivik.livescore.multiball.api.model.entities.Match
import se.velrivik.livescore.multiball.api.model.entities.templates.UrlTemplates

/**
 * Matches of a day (or of a list of ids), the number of TV listings for them, and the URL
 * templates their images are built from.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class MatchResponse(
    @JsonProperty("matches") val data: List<Match>,
    @JsonProperty("url_templates") val urlTemplates: UrlTemplates,
    @JsonProperty("tv_listings_count") val tvListingsCount: Int = 0,
)
