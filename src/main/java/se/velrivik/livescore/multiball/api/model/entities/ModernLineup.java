/*
 * Holds a team lineup as Jackson maps it from JSON, with players split into bench and pitch lists
 * and the formation stored as a list of integers. equals and hashCode cover all six fields. List
 * equality is ordered and element by element, so lineup equality depends on
 * ModernLineupPlayer.equals.
 */
package se.velrivik.livescore.multiball.api.model.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;
import java.util.Objects;

public class ModernLineup {

    @JsonProperty("bench_players")
    public List<ModernLineupPlayer> benchPlayers;

    @JsonProperty("pitch_players")
    public List<ModernLineupPlayer> pitchPlayers;

    @JsonProperty("captain_index")
    public Integer captainIndex;

    /**
     * Compared with List.equals, so the same numbers in a different order make two lineups
     * unequal.
     */
    @JsonProperty("formation")
    public List<Integer> formation;

    @JsonProperty("reporter")
    public Reporter reporter;

    @JsonProperty("team")
    public Team team;

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || ModernLineup.class != o.getClass()) return false;
        ModernLineup that = (ModernLineup) o;
        return Objects.equals(benchPlayers, that.benchPlayers) &&
                Objects.equals(pitchPlayers, that.pitchPlayers) &&
                Objects.equals(captainIndex, that.captainIndex) &&
                Objects.equals(formation, that.formation) &&
                Objects.equals(reporter, that.reporter) &&
                Objects.equals(team, that.team);
    }

    @Override public int hashCode() {
        return Objects.hash(benchPlayers, pitchPlayers, captainIndex, formation, reporter, team);
    }

    /**
     * Prints benchPlayers and pitchPlayers under the shorter labels bench and pitch. Each list's
     * own toString renders its players through ModernLineupPlayer.toString.
     */
    @Override public String toString() {
        return "ModernLineup{" +
                "bench=" + benchPlayers +
                ", pitch=" + pitchPlayers +
                ", captainIndex=" + captainIndex +
                ", formation=" + formation +
                ", reporter=" + reporter +
                ", team=" + team +
                '}';
    }
}
