/*
 * Enumerates the charge kinds a payload can name, and Jackson maps each constant to and from the
 * string in its annotation.
 */
package se.velrivik.livescore.multiball.api.model.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

public enum Charge {
    @JsonProperty("disciplinary_points") DISCIPLINARY_POINTS,
    @JsonProperty("disciplinary_reasons") DISCIPLINARY_REASONS,
    @JsonProperty("red_card_2nd_yellow") RED_CARD_2ND_YELLOW,
    @JsonProperty("red_card_direct") RED_CARD_DIRECT,
    @JsonProperty("unknown") UNKNOWN
}
