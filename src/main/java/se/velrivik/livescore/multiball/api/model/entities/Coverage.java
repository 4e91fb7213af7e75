/*
 * Coverage levels read from wire strings, e.g. "late_events" becomes LATE_EVENTS through each
 * constant's annotation.
 */
package se.velrivik.livescore.multiball.api.model.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

public enum Coverage {
    @JsonProperty("normal")
    NORMAL,
    @JsonProperty("extended")
    EXTENDED,
    @JsonProperty("late_events")
    LATE_EVENTS,
    @JsonProperty("no_live_updates")
    NO_LIVE_UPDATES
}
