/*
 * Lifecycle state of a match, serialized as "before", "live" or "after".
 */
package se.velrivik.livescore.multiball.api.model.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

public enum MatchStatus {
    @JsonProperty("before")
    BEFORE,
    @JsonProperty("live")
    LIVE,
    @JsonProperty("after")
    AFTER
}
