package se.velrivik.livescore.multiball.api.model.entities

import com.fasterxml.jackson.annotation.JsonProperty as JsonKey

/**
 * All three outcomes are required, while both source ids may be null.
 */
data class MatchMarket(
    @JsonKey("away_outcome") val awayOutcome: Outcome,
    @JsonKey("draw_outcome") val drawOutcome: Outcome,
    @JsonKey("home_outcome") val homeOutcome: Outcome,
    @JsonKey("match_source_id") val matchSourceId: String?,
    @JsonKey("source_id") val sourceId: String?
)
