/*
 * A named standings table for a tournament, with its update timestamp and ordered rows; equality,
 * hashing and toString cover all four fields.
 */
package se.velrivik.livescore.multiball.api.model.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;
import java.util.Objects;

import org.msgpack.core.annotations.Nullable;

public class LeagueTable {

    @JsonProperty("tournament")
    public Tournament tournament;

    /**
     * Nullable; Objects.equals treats two missing names as equal.
     */
    @JsonProperty("name")
    @Nullable
    public String name;

    @JsonProperty("updated_at")
    public TimestampHolder updatedAt;

    /**
     * Kept in received order; List equality compares element by element, so the same rows in a
     * different order make two tables unequal.
     */
    @JsonProperty("rows")
    public List<LeagueTableRow> rows;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LeagueTable that = (LeagueTable) o;
        return Objects.equals(tournament, that.tournament) && Objects.equals(name, that.name) && Objects.equals(updatedAt, that.updatedAt) && Objects.equals(rows, that.rows);
    }

    @Override
    public int hashCode() {
        return Objects.hash(tournament, name, updatedAt, rows);
    }

    /**
     * Prints updatedAt under the label timestampHolder.
     */
    @Override
    public String toString() {
        return "LeagueTable{" +
                "tournament=" + tournament +
                ", name='" + name + '\'' +
                ", timestampHolder=" + updatedAt +
                ", rows=" + rows +
                '}';
    }
}
