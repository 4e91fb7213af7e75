/*
 * Binds the API's lowercase position strings to constants through Jackson; each JsonProperty gives
 * its constant's wire string.
 */
package se.velrivik.livescore.multiball.api.model.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

public enum Position {
    @JsonProperty("goalkeeper")
    GOALKEEPER,
    @JsonProperty("defender")
    DEFENDER,
    @JsonProperty("midfielder")
    MIDFIELDER,
    @JsonProperty("attacker")
    ATTACKER,
    @JsonProperty("forward")
    FORWARD
}
