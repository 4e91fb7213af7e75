package se.velrivik.livescore.multiball.api.model.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The strongest card a lineup player has had in the match (EventDigest "card").
 */
public enum Card {
    @JsonProperty("none")
    NONE,
    @JsonProperty("yellow")
    YELLOW,
    @JsonProperty("red")
    RED
}
