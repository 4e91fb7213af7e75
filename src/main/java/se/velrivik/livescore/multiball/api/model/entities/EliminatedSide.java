/*
 * Side knocked out, read from "home", "away" or "none"; the wire names differ from the constant
 * names.
 */
package se.velrivik.livescore.multiball.api.model.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

public enum EliminatedSide {
    @JsonProperty("home")
    HOME_TEAM,
    @JsonProperty("away")
    AWAY_TEAM,
    @JsonProperty("none")
    NONE
}
