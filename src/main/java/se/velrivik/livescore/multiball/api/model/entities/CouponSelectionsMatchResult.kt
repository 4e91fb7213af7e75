package se.velrivik.livescore.multiball.api.model.entities

import com.fasterxml.jackson.annotation.JsonProperty

data class CouponSelectionsMatchResult(
    @field:JsonProperty("selections") val selections: List<Selection>
) {
    /**
     * value repeats the JsonProperty name of each constant, so the two must be changed together.
     */
    enum class Outcome(val value: String) {
        @JsonProperty("1") HOME_WIN("1"),
        @JsonProperty("X") DRAW("X"),
        @JsonProperty("2") AWAY_WIN("2")
    }

    data class Selection(
        @field:JsonProperty("match_id") val matchId: Long,
        @field:JsonProperty("outcomes") val outcomes: List<Outcome>
    )
}
