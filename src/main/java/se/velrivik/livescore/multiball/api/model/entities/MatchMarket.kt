/*
 * Holds one three-way market as read from JSON: the home, draw and away outcomes are required,
 * while both source ids may be null.
 */
package se.velrivik.livescore.multiball.api.model.entities

import com.fasterxml.jackson.annotation.JsonProperty

data class MatchMarket(
    @JsonProperty("away_outcome") val awayOutcome: Outcome,
    @JsonProperty("draw_outcome") val drawOutcome: Outcome,
    @JsonProperty("home_outcome") val homeOutcome: Outcome,
    @JsonProperty("match_source_id") val matchSourceId: String?,
    @JsonProperty("source_id") val sourceId: String?
)
