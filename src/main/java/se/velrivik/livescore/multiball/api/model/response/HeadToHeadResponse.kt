/*
 * Jackson reads a head-to-head response and keeps only its trends.
 */
package se.velrivik.livescore.multiball.api.model.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import se.velrivik.livescore.multiball.api.model.entities.MatchTrends

/**
 * The listed JSON fields are skipped rather than bound.
 */
@JsonIgnoreProperties("player_averages", "injuries", "suspensions", "url_templates")
data class HeadToHeadResponse(

    @JsonProperty("trends")
    val trends: MatchTrends
)
