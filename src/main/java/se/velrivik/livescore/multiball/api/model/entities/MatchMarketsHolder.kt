/*
 * Groups all markets read for one match under that match's id.
 */
package se.velrivik.livescore.multiball.api.model.entities

import com.fasterxml.jackson.annotation.JsonProperty

data class MatchMarketsHolder(
    @JsonProperty("match_id") val matchId: Long,
    @JsonProperty("markets") val markets: List<MatchMarket>
)
