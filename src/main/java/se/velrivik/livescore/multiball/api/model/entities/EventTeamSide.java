/*
 * Which team an event belongs to, read from "home" or "away".
 */
package se.velrivik.livescore.multiball.api.model.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

public enum EventTeamSide {
    @JsonProperty("home")
    HOME,
    @JsonProperty("away")
    AWAY
}
