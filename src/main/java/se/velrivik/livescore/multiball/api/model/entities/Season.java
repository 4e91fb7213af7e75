/*
 * Describes one season of a tournament: an id, an optional name and optional start and end dates
 * as CalendarDate values. Equality and hashing are value-based across the four fields.
 */
package se.velrivik.livescore.multiball.api.model.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

import org.msgpack.core.annotations.Nullable;

import se.velrivik.livescore.domain.CalendarDate;

public class Season {

    @JsonProperty("id")
    public Long seasonId;

    @Nullable
    @JsonProperty("name")
    public String name;

    /**
     * endsOn is declared before startsOn, and equals, hashCode and toString follow that same
     * order.
     */
    @Nullable
    @JsonProperty("ends_on")
    public CalendarDate endsOn;

    @Nullable
    @JsonProperty("starts_on")
    public CalendarDate startsOn;

    /**
     * Dates compare through CalendarDate's equals; two seasons with equal ids but different names
     * are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Season season = (Season) o;
        return Objects.equals(seasonId, season.seasonId) &&
                Objects.equals(name, season.name) &&
                Objects.equals(endsOn, season.endsOn) &&
                Objects.equals(startsOn, season.startsOn);
    }

    @Override
    public int hashCode() {
        return Objects.hash(seasonId, name, endsOn, startsOn);
    }

    @Override
    public String toString() {
        return "Season{" +
                "id=" + seasonId +
                ", name='" + name + '\'' +
                ", endsOn=" + endsOn +
                ", startsOn=" + startsOn +
                '}';
    }
}
