/*
 * Lists the kinds of expected return; Jackson maps each snake_case string to its constant through
 * that constant's @JsonProperty.
 */
package se.velrivik.livescore.multiball.api.model.entities

import com.fasterxml.jackson.annotation.JsonProperty

enum class ExpectedReturnType {
    @JsonProperty("unknown") UNKNOWN,
    @JsonProperty("back_in_training") BACK_IN_TRAINING,
    @JsonProperty("estimated_date") ESTIMATED_DATE,
    @JsonProperty("day_to_day") DAY_TO_DAY,
    @JsonProperty("after_season") AFTER_SEASON
}
