/*
 * Ordered phases of a match, from before kickoff through both halves, extra time and a penalty
 * shootout to after the match. Each constant is bound to a snake_case JSON string through
 * @JsonProperty.
 */
package se.velrivik.livescore.multiball.api.model.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

public enum PeriodType {
    @JsonProperty("before_match")
    BEFORE_MATCH,
    @JsonProperty("first_half")
    FIRST_HALF,
    @JsonProperty("halftime")
    HALFTIME,
    @JsonProperty("second_half")
    SECOND_HALF,
    @JsonProperty("extra_time_first_half")
    EXTRA_TIME_FIRST_HALF,
    @JsonProperty("extra_time_second_half")
    EXTRA_TIME_SECOND_HALF,
    @JsonProperty("penalty_shootout")
    PENALTY_SHOOTOUT,
    @JsonProperty("after_match")
    AFTER_MATCH
}
