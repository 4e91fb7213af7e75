package se.velrivik.livescore.multiball.api.model.entities

import com.fasterxml.jackson.annotation.JsonProperty as SerializedKey

data class CouponSelectionsMatchResult(
    @field:SerializedKey("selections") val selections: List<Selection>
) {
    /**
     * value repeats the SerializedKey name of each constant, so the two must be changed together.
     */
    enum class Outcome(val value: String) {
        @SerializedKey("1") HOME_WIN("1"),
        @SerializedKey("X") DRAW("X"),
        @SerializedKey("2") AWAY_WIN("2")
    }

    data class Selection(
        @field:SerializedKey("match_id") val matchId: Long,
        @field:SerializedKey("outcomes") val outcomes: List<Outcome>
    )
}
