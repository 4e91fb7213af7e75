/*
 * Which foot a player prefers, serialized as "right", "left" or "both".
 */
package se.velrivik.livescore.multiball.api.model.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

public enum PreferredFoot {
    @JsonProperty("right")
    RIGHT,
    @JsonProperty("left")
    LEFT,
    @JsonProperty("both")
    BOTH
}
