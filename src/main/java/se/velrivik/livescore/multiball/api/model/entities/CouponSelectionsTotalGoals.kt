/*
 * Models total-goals coupon picks as read from JSON: each selection pairs a match id with the goal
 * counts picked for that match.
 */
package se.velrivik.livescore.multiball.api.model.entities

import com.fasterxml.jackson.annotation.JsonProperty

data class CouponSelectionsTotalGoals(@JsonProperty("selections") val selections: List<Selection>) {
    data class Selection(@JsonProperty("match_id") val matchId: Long, @JsonProperty("outcomes") val outcomes: List<Outcome>)
    /**
     * Jackson reads each constant from the string on its annotation, and value repeats that
     * string, so "7+" maps to GOALS_7_PLUS.
     */
    enum class Outcome(val value: String) {
        @JsonProperty("0") GOALS_0("0"),
        @JsonProperty("1") GOALS_1("1"),
        @JsonProperty("2") GOALS_2("2"),
        @JsonProperty("3") GOALS_3("3"),
        @JsonProperty("4") GOALS_4("4"),
        @JsonProperty("5") GOALS_5("5"),
        @JsonProperty("6") GOALS_6("6"),
        @JsonProperty("7+") GOALS_7_PLUS("7+")
    }
}
