/*
 * Holds a whole table as read from JSON: the list of wrapped rows, a numeric tournament id, a name
 * and a tournament name. Equality covers all four fields, and the rows must match element by
 * element in the same order.
 */
package se.velrivik.livescore.multiball.api.model.entities;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;
import java.util.Objects;

/**
 * Jackson drops the "tournament_id" key on read, so only the other id key fills the Long field
 * below.
 */
@JsonIgnoreProperties("tournament_id")
public class TeamTableLegacy {

    @JsonProperty("table")
    public List<TableEntryWrapper> tableEntries;

    @JsonProperty("forza_tournament_id")
    public Long forzaTournamentId;

    @JsonProperty("name")
    public String name;

    @JsonProperty("tournament_name")
    public String tournamentName;

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        TeamTableLegacy that = (TeamTableLegacy) object;
        return Objects.equals(forzaTournamentId, that.forzaTournamentId)
                && Objects.equals(name, that.name)
                && Objects.equals(tournamentName, that.tournamentName)
                && Objects.equals(tableEntries, that.tableEntries);
    }

    @Override
    public int hashCode() {
        // Uses the same four fields that equals compares, so equal tables always hash the same.
        return Objects.hash(tableEntries, forzaTournamentId, name, tournamentName);
    }

    @Override
    public String toString() {
        // The labels differ from the field names: the id is printed as tournamentId and name as
        // addonName.
        return "Table{" +
                "tournamentId=" + forzaTournamentId +
                "tournamentName=" + tournamentName +
                "addonName=" + name +
                ", tableEntries=" + tableEntries +
                '}';
    }
}
