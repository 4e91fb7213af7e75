/*
 * One phase of a match, with its type, a per-phase score list, a live flag and its events;
 * equality and hashing are value-based over all four.
 */
package se.velrivik.livescore.multiball.api.model.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;
import java.util.Objects;

public class Period {

    @JsonProperty("type")
    public PeriodType type;

    /**
     * A list of integers; equality depends on both its values and their order.
     */
    @JsonProperty("score")
    public List<Integer> score;

    /**
     * Boxed Boolean, so it can be true, false or null, and null equals only null.
     */
    @JsonProperty("live")
    public Boolean live;

    @JsonProperty("events")
    public List<Event> events;

    /**
     * type is compared with ==, which is correct for PeriodType constants and also handles null on
     * either side.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Period period = (Period) o;
        return type == period.type &&
                Objects.equals(score, period.score) &&
                Objects.equals(live, period.live) &&
                Objects.equals(events, period.events);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, score, live, events);
    }

    @Override
    public String toString() {
        return "Period{" +
                "type=" + type +
                ", score=" + score +
                ", live=" + live +
                ", events=" + events +
                '}';
    }
}
