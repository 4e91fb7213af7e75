/*
 * Pitch roles read from one-letter codes: G, D, M and F map to the constants in order.
 */
package se.velrivik.livescore.multiball.api.model.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

public enum LineupPosition {
    @JsonProperty("G")
    GOALKEEPER,
    @JsonProperty("D")
    DEFENDER,
    @JsonProperty("M")
    MIDFIELDER,
    @JsonProperty("F")
    FORWARD
}
