/*
 * Finer-grained match state that goes with MatchStatus, mapped through @JsonProperty strings. It
 * covers interruptions such as postponement or abandonment, the in-play halves and pauses, and the
 * waits before extra time and penalties. Several names overlap with PeriodType, such as FIRST_HALF
 * and PENALTY_SHOOTOUT, but they are separate enum types and are not interchangeable.
 */
package se.velrivik.livescore.multiball.api.model.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

public enum StatusDetail {
    @JsonProperty("postponed")
    POSTPONED,
    @JsonProperty("cancelled")
    CANCELLED,
    @JsonProperty("suspended")
    SUSPENDED,
    @JsonProperty("delayed")
    DELAYED,
    @JsonProperty("abandoned")
    ABANDONED,
    @JsonProperty("interrupted")
    INTERRUPTED,
    /**
     * In-play constants begin here; the constants above describe a disruption rather than a phase
     * of play.
     */
    @JsonProperty("first_half")
    FIRST_HALF,
    @JsonProperty("halftime_pause")
    HALFTIME_PAUSE,
    @JsonProperty("second_half")
    SECOND_HALF,
    @JsonProperty("awaiting_extra_time")
    AWAITING_EXTRA_TIME,
    @JsonProperty("extra_time_first_half")
    EXTRA_TIME_FIRST_HALF,
    @JsonProperty("extra_time_halftime_pause")
    EXTRA_TIME_HALFTIME_PAUSE,
    @JsonProperty("extra_time_second_half")
    EXTRA_TIME_SECOND_HALF,
    @JsonProperty("awaiting_penalty_shootout")
    AWAITING_PENALTY_SHOOTOUT,
    /**
     * A single extra-time state apart from the split halves above; this enum does not say when
     * each one is used.
     */
    @JsonProperty("extra_time")
    EXTRA_TIME,
    @JsonProperty("penalty_shootout")
    PENALTY_SHOOTOUT
}
