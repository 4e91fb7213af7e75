/*
 * Maps the JSON strings home_team, away_team and draw to HOME, AWAY and DRAW.
 */
package se.velrivik.livescore.multiball.api.model.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

public enum WinnerTeam {
    @JsonProperty("home_team")
    HOME,
    @JsonProperty("away_team")
    AWAY,
    @JsonProperty("draw")
    DRAW
}
