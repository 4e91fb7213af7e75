package se.velrivik.livescore.multiball.api.model.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * How a lineup player took part in substitutions in the match (EventDigest "substitution").
 */
public enum Substitution {
    @JsonProperty("none")
    NONE,
    @JsonProperty("in")
    IN,
    @JsonProperty("out")
    OUT,
    @JsonProperty("in_out")
    IN_OUT
}
