package se.velrivik.livescore.multiball.api.model.entities

import serialization.JsonKey

data class MatchMarketsHolder(
    @JsonKey("match_id") val matchId: Long,
    @JsonKey("markets") val markets: List<MatchMarket>
)
