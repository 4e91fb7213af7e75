/*
 * Jackson maps this tournament table from JSON: the list under table becomes tableEntries, next to
 * forza_tournament_id, name and tournament_name, and any tournament_id field is ignored. Equality
 * and hashing cover all four fields.
 */
package se.velrivik.livescore.multiball.api.model.entities;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;
import java.util.Objects;

@JsonIgnoreProperties({"tournament_id"})
public class TeamTable {

    @JsonProperty("table")
    public List<TableEntryWrapper> tableEntries;

    @JsonProperty("forza_tournament_id")
    public Long forzaTournamentId;

    @JsonProperty("name")
    public String name;

    @JsonProperty("tournament_name")
    public String tournamentName;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            TeamTable table = (TeamTable) o;
            // Compares the tournament id, name and tournament name first and the entry lists last,
            // returning false at the first mismatch.
            return !Objects.equals(this.forzaTournamentId, table.forzaTournamentId) ? false : (!Objects.equals(this.name, table.name) ? false : (!Objects.equals(this.tournamentName, table.tournamentName) ? false : Objects.equals(this.tableEntries, table.tableEntries)));
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return Objects.hash(new Object[]{this.tableEntries, this.forzaTournamentId, this.name, this.tournamentName});
    }

    @Override
    public String toString() {
        // The name field is printed under the label addonName, and tournamentId shows the value of
        // forzaTournamentId.
        return "Table{tournamentId=" + this.forzaTournamentId + "tournamentName=" + this.tournamentName + "addonName=" + this.name + ", tableEntries=" + this.tableEntries + '}';
    }


}
