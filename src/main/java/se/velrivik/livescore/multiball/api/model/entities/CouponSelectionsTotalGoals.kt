package se.velrivik.livescore.multiball.api.model.entities

import com.fasterxml.jackson.annotation.JsonProperty as JsonKey

data class CouponSelectionsTotalGoals(@JsonKey("selections") val selections: List<Selection>) {
    data class Selection(@JsonKey("match_id") val matchId: Long, @JsonKey("outcomes") val outcomes: List<Outcome>)
    /**
     * Each wire key equals the constant's value string. The last bucket "7+" covers seven or more
     * goals, so totals above six cannot be told apart.
     */
    enum class Outcome(val value: String) {
        @JsonKey("0") GOALS_0("0"),
        @JsonKey("1") GOALS_1("1"),
        @JsonKey("2") GOALS_2("2"),
        @JsonKey("3") GOALS_3("3"),
        @JsonKey("4") GOALS_4("4"),
        @JsonKey("5") GOALS_5("5"),
        @JsonKey("6") GOALS_6("6"),
        @JsonKey("7+") GOALS_7_PLUS("7+")
    }
}
