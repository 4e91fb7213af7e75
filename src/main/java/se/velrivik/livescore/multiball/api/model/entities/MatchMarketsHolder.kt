package se.velrivik.livescore.multiball.api.model.entities

import com.fasterxml.jackson.annotation.JsonProperty as JsonKey

data class MatchMarketsHolder(
    @JsonKey("match_id") val matchId: Long,
    @JsonKey("markets") val markets: List<MatchMarket>
)
